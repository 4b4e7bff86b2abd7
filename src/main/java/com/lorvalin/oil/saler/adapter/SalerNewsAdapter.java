/*
 * Binds each NewsNoticeBean to an expandable notice row: it shows the title and time and uses
 * isOpen to pick the arrow and to show or hide the content.
 */
package com.lorvalin.oil.saler.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.NewsNoticeBean;

import java.util.List;

public class SalerNewsAdapter extends BaseQuickAdapter<NewsNoticeBean, BaseViewHolder> {

    public SalerNewsAdapter(List<NewsNoticeBean> data) {
        super(R.layout.item_news_notice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsNoticeBean item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_time, item.publish_time);
        helper.setImageResource(R.id.iv_arrow, item.isOpen?R.drawable.ic_arrow_up_gray_empty: R.drawable.ic_arrow_down_gray_empty);

        helper.setText(R.id.tv_content, item.content);

        helper.setGone(R.id.tv_content, item.isOpen);    // 公告内容
        // The red dot is visible only while read_flag equals 0; any other value hides it.
        helper.setGone(R.id.view_red_point, item.read_flag==0);
    }
}
