/*
 * Shows notices as expandable rows. The title and publish time always appear, while the content
 * appears only when isOpen, with an up or down arrow to match. Unread notices get a red dot.
 */
package com.lorvalin.oil.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.NewsNoticeBean;

import java.util.List;

public class NewsNoticeAdapter extends BaseQuickAdapter<NewsNoticeBean, BaseViewHolder> {
    public NewsNoticeAdapter(List<NewsNoticeBean> data) {
        super(R.layout.item_news_notice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsNoticeBean item) {
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_time,item.publish_time);

        helper.setImageResource(R.id.iv_arrow,item.isOpen?R.drawable.ic_arrow_up_gray_empty:R.drawable.ic_arrow_down_gray_empty);
        helper.setText(R.id.tv_content,item.content);
        // setGone shows the view when the flag is true and removes it when false. So the content
        // appears only for open notices, and the dot only when read_flag is 0.
        helper.setGone(R.id.tv_content,item.isOpen);
        helper.setGone(R.id.view_red_point,item.read_flag==0);

    }
}
