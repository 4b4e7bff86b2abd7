/*
 * Lists undispatched orders with a selection mark, and holds setOrderInfo, which fills the order
 * fields shared with the driver and self-pickup adapters. Selection is kept in each bean's
 * isSelect, so the mark follows the data when rows are recycled.
 */
package com.lorvalin.oil.dispatch.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.tools.image.GlideUtil;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dispatch.bean.DispatchSelectOrder;

import java.util.List;

/**
 * 未派单: order rows with a selection mark; the fragment's item click toggles isSelect.
 */
public class NoDispatchOrderListAdapter extends BaseQuickAdapter<DispatchSelectOrder, BaseViewHolder> {

    public NoDispatchOrderListAdapter(List<DispatchSelectOrder> data) {
        super(R.layout.item_dispatch_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DispatchSelectOrder item) {
        setOrderInfo(mContext, helper, item.order_info);
        // true makes iv_select VISIBLE. The image comes from isSelect, so a toggled item shows its
        // new mark once its row is bound again.
        helper.setGone(R.id.iv_select, true);
        helper.setImageResource(R.id.iv_select, item.isSelect ? R.drawable.ic_select_y : R.drawable.ic_unselect_n);
        helper.setText(R.id.tv_state, item.wb_state_desc);
    }

    /**
     * Fills the order part of item_dispatch_order, shared by the three waybill lists.
     */
    static void setOrderInfo(Context context, BaseViewHolder helper, DispatchSelectOrder.OrderInfoBean info) {
        // A null info sets none of the order views and skips the image load.
        if (info == null) {
            return;
        }
        // Values are concatenated as strings: expect_amount 120.5 shows as "¥120.5", and a null
        // value appears as the text "null".
        helper.setText(R.id.tv_order_no, "订单号：" + info.order_code);
        helper.setText(R.id.tv_time, "订单时间：" + info.shopping_time);
        helper.setText(R.id.tv_name, info.bucket_type + " x " + info.buy_num + info.commodity_unit);
        helper.setText(R.id.tv_price, "¥" + info.expect_amount);
        helper.setText(R.id.tv_contact, "收货联系人：" + info.consignee);
        helper.setText(R.id.tv_phone, "电话：" + info.phone_num);
        helper.setText(R.id.tv_address, "收货地址：" + info.rec_region + info.rec_complete_address);
        helper.setText(R.id.tv_warehouse, "仓库：" + info.warehouse_name);
        ImageView imageView = helper.getView(R.id.iv_img);
        GlideUtil.setImageView(context, info.pic_url, imageView);
    }
}
