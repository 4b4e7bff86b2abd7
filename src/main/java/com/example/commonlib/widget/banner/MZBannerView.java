/*
 * Hosts a full-size ViewPager whose pages come from an MZHolderCreator over the list given to
 * setPages. start() posts one runnable to the view's message queue, and it reposts itself to
 * advance a page every DELAY ms, wrapping modulo the list size. pause() and detaching from the
 * window remove it. The mIsPlaying flag and the single runnable instance are shared by start,
 * pause and the loop, so at most one turn is pending at a time.
 */
package com.example.commonlib.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Image pager that turns to the next page every few seconds between start() and pause(), and
 * wraps from the last page to the first.
 */
public class MZBannerView<T> extends RelativeLayout {
    /**
     * Milliseconds between automatic page turns, and before the first turn after start().
     */
    private static final int DELAY = 3000;
    private ViewPager mViewPager;
    private List<T> mDatas = new ArrayList<>();
    private MZHolderCreator mHolderCreator;
    private BannerPageClickListener mBannerPageClickListener;
    private boolean mIsPlaying;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop stops itself once playing is cleared or fewer than two pages exist. With 3
            // pages the item goes 0, 1, 2, then (2 + 1) % 3 = 0.
            if (mIsPlaying && mDatas.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
                // Reposting this same instance lets removeCallbacks in pause() cancel the pending
                // turn.
                postDelayed(this, DELAY);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerPageClickListener(BannerPageClickListener bannerPageClickListener) {
        this.mBannerPageClickListener = bannerPageClickListener;
    }

    public void setPages(List<T> datas, MZHolderCreator creator) {
        // A null list or creator leaves the previous pages and adapter in place.
        if (datas == null || creator == null) {
            return;
        }
        // The list is kept by reference, not copied.
        this.mDatas = datas;
        this.mHolderCreator = creator;
        // A new adapter on each call makes the pager build its pages from the new list.
        mViewPager.setAdapter(new BannerPagerAdapter());
    }

    public void start() {
        // Clearing first keeps repeated start() calls from stacking several timers.
        pause();
        mIsPlaying = true;
        postDelayed(mLoopRunnable, DELAY);
    }

    public void pause() {
        mIsPlaying = false;
        removeCallbacks(mLoopRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn when the view leaves the window; mIsPlaying keeps its value.
        removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page gets a fresh holder: it creates the view, binds the page's item, and the
            // view is returned as the page key that isViewFromObject compares.
            MZViewHolder holder = mHolderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, mDatas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerPageClickListener != null) {
                        // position is the one captured when this page was instantiated.
                        mBannerPageClickListener.onPageClick(v, position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
