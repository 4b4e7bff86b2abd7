/*
 * Binds notice rows whose body expands and collapses with each item's isOpen flag. An open item
 * shows its content and an up arrow; a closed one hides the content and shows a down arrow.
 */
package com.lorvalin.oil.driver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.NewsNoticeBean;

import java.util.List;

public class DriverNewsNoticeAdapter extends BaseQuickAdapter<NewsNoticeBean, BaseViewHolder> {

    public DriverNewsNoticeAdapter(List<NewsNoticeBean> data) {
        super(R.layout.item_news_notice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsNoticeBean item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_time, item.publish_time);
        helper.setImageResource(R.id.iv_arrow, item.isOpen ? R.drawable.ic_arrow_up_gray_empty : R.drawable.ic_arrow_down_gray_empty);
        helper.setText(R.id.tv_content, item.content);
        helper.setGone(R.id.tv_content, item.isOpen);
        // The red point is visible only while read_flag is 0 and gone for any other value.
        helper.setGone(R.id.view_red_point, item.read_flag == 0);
    }
}
