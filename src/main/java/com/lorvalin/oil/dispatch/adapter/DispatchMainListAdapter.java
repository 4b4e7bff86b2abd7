/*
 * Shows the dispatcher's home list of customer orders in item_dispatch_order rows. Each row is
 * read from the bean's order_info, with the same field layout that setOrderInfo uses for
 * DispatchSelectOrder.
 */
package com.lorvalin.oil.dispatch.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.tools.image.GlideUtil;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dispatch.bean.DispatchMainBean;
import com.lorvalin.oil.dispatch.bean.DispatchMainOrder;

import java.util.List;

/**
 * Dispatcher home list: one read-only row per customer order.
 */
public class DispatchMainListAdapter extends BaseQuickAdapter<DispatchMainBean, BaseViewHolder> {

    public DispatchMainListAdapter(List<DispatchMainBean> data) {
        super(R.layout.item_dispatch_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DispatchMainBean item) {
        DispatchMainOrder info = item.order_info;
        // With no order_info, none of the row's views are set.
        if (info == null) {
            return;
        }
        helper.setText(R.id.tv_order_no, "订单号：" + info.order_code);
        helper.setText(R.id.tv_time, "订单时间：" + info.shopping_time);
        // This is plain string concatenation: bucket_type 18L, buy_num 2 and unit 桶 give "18L x
        // 2桶", and a null part prints as "null".
        helper.setText(R.id.tv_name, info.bucket_type + " x " + info.buy_num + info.commodity_unit);
        helper.setText(R.id.tv_price, "¥" + info.expect_amount);
        helper.setText(R.id.tv_contact, "收货联系人：" + info.consignee);
        helper.setText(R.id.tv_phone, "电话：" + info.phone_num);
        // Region and full address are joined with no separator between them.
        helper.setText(R.id.tv_address, "收货地址：" + info.rec_region + info.rec_complete_address);
        helper.setText(R.id.tv_warehouse, "仓库：" + info.warehouse_name);
        ImageView imageView = helper.getView(R.id.iv_img);
        // GlideUtil loads pic_url into the row's image using the adapter's context.
        GlideUtil.setImageView(mContext, info.pic_url, imageView);
    }
}
