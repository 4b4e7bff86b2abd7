/*
 * Lists storekeeper-and-driver entries for dispatch in item_dispatch_select_driver rows. Each row
 * shows the isSelect mark together with the warehouse details and the waybill count.
 */
package com.lorvalin.oil.dispatch.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dispatch.bean.SelectDriver;

import java.util.List;

/**
 * Storekeepers to dispatch to; ll_select toggles the single choice and ll_look_order opens the
 * storekeeper's waybills.
 */
public class SelectDriverAdapter extends BaseQuickAdapter<SelectDriver, BaseViewHolder> {

    public SelectDriverAdapter(List<SelectDriver> data) {
        super(R.layout.item_dispatch_select_driver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDriver item) {
        helper.setImageResource(R.id.iv_select, item.isSelect ? R.drawable.ic_select_y : R.drawable.ic_unselect_n);
        helper.setText(R.id.tv_storekeeper, "保管员：" + item.storekeeper_name);
        // Driver name and plate number are joined with a single space.
        helper.setText(R.id.tv_driver, "司机：" + item.driver_name + " " + item.car_num);
        helper.setText(R.id.tv_warehouse, "仓库：" + item.warehouse_name);
        helper.setText(R.id.tv_address, "仓库地址：" + item.warehouse_address);
        // A null waybill list counts as 0, and three waybills show "运单3单".
        helper.setText(R.id.tv_waybill_num, "运单" + (item.waybill_num == null ? 0 : item.waybill_num.size()) + "单");
        // Taps on these two child views go to the adapter's item-child click listener, not to the
        // row's item click.
        helper.addOnClickListener(R.id.ll_select);
        helper.addOnClickListener(R.id.ll_look_order);
    }
}
