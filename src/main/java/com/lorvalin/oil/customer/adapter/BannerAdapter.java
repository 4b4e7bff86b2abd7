/*
 * Delegate adapter for a header block made of a swiping picture banner, today's oil price and a
 * notice row that opens NewsNoticeActivity. setBannerData swaps in the list and refreshes, and
 * onBindViewHolder reads the entry at its own position. The last bound banner view is kept in a
 * field, so the host can pause and restart its scrolling through setBannerPause and
 * setBannerResume.
 */
package com.lorvalin.oil.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.tools.image.GlideUtil;
import com.example.commonlib.tools.system.ScreenUtils;
import com.example.commonlib.widget.adapter.BaseDelegateAdapter;
import com.example.commonlib.widget.banner.MZBannerView;
import com.example.commonlib.widget.banner.MZHolderCreator;
import com.example.commonlib.widget.banner.MZViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.BannerBean;
import com.lorvalin.oil.customer.bean.MainHeadBean;
import com.lorvalin.oil.customer.view.NewsNoticeActivity;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends BaseDelegateAdapter {
    private Context mContext;
    private List<MainHeadBean> mMainBgBeans;
    /**
     * Set on each bind and null until the first one, which is why pause and resume check it.
     */
    private MZBannerView banner;

    public BannerAdapter(Context context, LayoutHelper layoutHelper,
                         int count, int layoutRounceId, int vewTypeCount) {
        super(context, layoutHelper, count, layoutRounceId, vewTypeCount);
        this.mContext = context;
        // Starts empty, so a bind before setBannerData draws nothing instead of failing.
        this.mMainBgBeans = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // Only position 0 works unless the list holds more items. A position past the end of
        // the list is skipped.
        setBannerViewData(holder, mMainBgBeans, position);
    }

    private void setBannerViewData(BaseViewHolder holder, List<MainHeadBean> beans, int i) {
        // setBannerData can store null. That case is skipped here, as is a position past the
        // end of the list.
        if (beans == null || i >= beans.size()) return;
        MainHeadBean mainHeadBean = beans.get(i);

        banner = holder.getView(R.id.item_main_banner);
        int width = ScreenUtils.getWidth(mContext);
        // The height keeps the 750 by 400 design ratio. A 1080 px wide screen gives 1080 * 400 /
        // 750 = 576 px, rounded down by integer division.
        int height = width * 400 / 750; //设计稿宽高
        banner.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        List<String> urls = new ArrayList<>();
        // Each bind rebuilds the URL list from bannerList, in order; these strings become the
        // banner pages.
        for (BannerBean bannerBean : mainHeadBean.bannerList) {
            urls.add(bannerBean.bar_pic_url);
        }
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
            }
        });
        banner.setPages(urls, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        banner.start();
        // Without today's price, the two price fields keep whatever text the recycled view held
        // before.
        if (mainHeadBean.oil_price_today != null) {
            holder.setText(R.id.tv_key, mainHeadBean.oil_price_today.material_name);
            holder.setText(R.id.tv_value, mainHeadBean.oil_price_today.oil_price);
        }
        holder.setText(R.id.tv_notice, mainHeadBean.notice_title);
        holder.setText(R.id.tv_content, mainHeadBean.buy_notice);

        // The notice row opens the notice screen through the context given to the adapter.
        holder.getView(R.id.rl_main_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewsNoticeActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Builds one banner page. createView must run before onBind, because it stores the ImageView
     * that onBind loads the picture URL into.
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_main_banner, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            GlideUtil.setImageViewBanner(context, data, mImageView);
        }
    }

    public void setBannerPause() {
        if (banner != null) banner.pause();
    }

    public void setBannerResume() {
        if (banner != null) banner.start();
    }

    /**
     * The list passed in is stored itself, not a copy, so later changes to it show on the next
     * bind.
     */
    public void setBannerData(List<MainHeadBean> mainHeadBeans) {
        this.mMainBgBeans = mainHeadBeans;
        notifyDataSetChanged();
    }
}
