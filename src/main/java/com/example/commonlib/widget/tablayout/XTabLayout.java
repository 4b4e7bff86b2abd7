/*
 * Holds the tab TextViews in one horizontal strip inside the scroll view. mSelected is the shared
 * selection read by both selectTab and dispatchDraw. Taps go to the pager, and the pager's
 * page-change listener calls selectTab, so the selected page is always taken from the pager.
 * onMeasure resizes the tabs when a display count is set, and dispatchDraw paints the indicator
 * after the children.
 */
package com.example.commonlib.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.tools.system.DensityUtil;

/**
 * Tab strip bound to a ViewPager: one tab per page, titled by the adapter's page titles. A tap on a
 * tab turns the pager to that page, and a page change selects its tab and moves the indicator.
 * setxTabDisplayNum(n) gives each tab 1/n of the width.
 */
public class XTabLayout extends HorizontalScrollView {
    private final LinearLayout mStrip;
    private final Paint mIndicatorPaint = new Paint();
    private ViewPager mViewPager;
    private int mSelected;
    private int mDisplayNum;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.color_main));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            // Detaching from the previous pager keeps it from driving this strip after a rebind.
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mStrip.removeAllViews();
        // Without a pager or adapter the strip stays empty, while mViewPager still holds the given
        // pager.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        viewPager.addOnPageChangeListener(mPageListener);
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int padding = DensityUtil.dip2px(getContext(), 12);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Width wrap_content with weight 1 lets fillViewport spread the tabs across the width
            // when they fit.
            mStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The selection is set once here because the listener reports only later page changes.
        selectTab(viewPager.getCurrentItem());
    }

    public void setxTabDisplayNum(int num) {
        this.mDisplayNum = num;
        requestLayout();
    }

    private void selectTab(int position) {
        mSelected = position;
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            TextView tab = (TextView) mStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.color_main : R.color.color_33));
        }
        View tab = mStrip.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab is centered. A 100px tab at left 300 in a 400px view gives scroll
            // x 150, which puts the tab in the middle of the visible range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With a count set, each tab gets width/n and weight 0, so weights no longer stretch it.
        // For 1080px and n=4 each tab is 270px, and a fifth tab scrolls into view. This runs
        // before super so the children are measured with the new params.
        if (mDisplayNum > 0 && width > 0) {
            int tabWidth = width / mDisplayNum;
            for (int i = 0; i < mStrip.getChildCount(); i++) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mStrip.getChildAt(i).getLayoutParams();
                lp.width = tabWidth;
                lp.weight = 0;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = mStrip.getChildAt(mSelected);
        if (tab != null) {
            // Drawn after the children so it lies on top: a 2dp bar at the bottom spanning the
            // middle half of the tab. For a 200px tab at left 400 the bar runs from 450 to 550.
            int inset = tab.getWidth() / 4;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - DensityUtil.dip2px(getContext(), 2), tab.getRight() - inset, getHeight(), mIndicatorPaint);
        }
    }
}
