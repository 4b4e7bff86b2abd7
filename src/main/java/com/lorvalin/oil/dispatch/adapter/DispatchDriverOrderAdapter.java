/*
 * Lists dispatched orders in item_dispatch_order rows. The shared order part is filled by
 * NoDispatchOrderListAdapter.setOrderInfo, and then the waybill status and one waybill-and-driver
 * line are added.
 */
package com.lorvalin.oil.dispatch.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dispatch.bean.DispatchSelectOrder;

import java.util.List;

/**
 * 已派单: order rows with the waybill code, its status and the delivering driver.
 */
public class DispatchDriverOrderAdapter extends BaseQuickAdapter<DispatchSelectOrder, BaseViewHolder> {

    public DispatchDriverOrderAdapter(List<DispatchSelectOrder> data, int pageType) {
        super(R.layout.item_dispatch_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DispatchSelectOrder item) {
        NoDispatchOrderListAdapter.setOrderInfo(mContext, helper, item.order_info);
        helper.setText(R.id.tv_state, item.wb_state_desc);
        // With true, setGone makes tv_waybill VISIBLE; false would set it to GONE.
        helper.setGone(R.id.tv_waybill, true);
        // Missing waybill or driver info prints an empty value. For example, no waybill and driver
        // D1 gives "运单号：    送货司机：D1".
        helper.setText(R.id.tv_waybill, "运单号：" + (item.waybill_info == null ? "" : item.waybill_info.WbCode)
                + "    送货司机：" + (item.driver_info == null ? "" : item.driver_info.UiName));
    }
}
