/*
 * Lists self-pickup orders. Each row adds the unit price, the current pickup code and a save
 * button to the shared order part that setOrderInfo fills.
 */
package com.lorvalin.oil.dispatch.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dispatch.bean.DispatchSelectOrder;

import java.util.List;

/**
 * 自提单: order rows with the unit price and the self-pickup code, which the fragment edits
 * through tv_order_code and saves through tv_save.
 */
public class DispatchSelfTakeOrderAdapter extends BaseQuickAdapter<DispatchSelectOrder, BaseViewHolder> {

    public DispatchSelfTakeOrderAdapter(List<DispatchSelectOrder> data) {
        super(R.layout.item_dispatch_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DispatchSelectOrder item) {
        NoDispatchOrderListAdapter.setOrderInfo(mContext, helper, item.order_info);
        helper.setText(R.id.tv_state, item.wb_state_desc);
        // true makes the ll_self_take block VISIBLE in the shared layout.
        helper.setGone(R.id.ll_self_take, true);
        helper.setText(R.id.tv_unit_price, "单价：" + item.unit_price);
        // Null and empty codes both show the prompt text instead of a code.
        helper.setText(R.id.tv_order_code, TextUtils.isEmpty(item.selfTakeOrderCode) ? "请输入自提单号" : item.selfTakeOrderCode);
        // isSave true labels the button 保存, and false labels it 修改.
        helper.setText(R.id.tv_save, item.isSave ? "保存" : "修改");
        // These taps go to the adapter's item-child click listener, where the row position
        // identifies the order.
        helper.addOnClickListener(R.id.tv_order_code);
        helper.addOnClickListener(R.id.tv_save);
    }
}
