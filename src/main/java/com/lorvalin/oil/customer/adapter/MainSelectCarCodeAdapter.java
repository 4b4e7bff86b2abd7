/*
 * Lists car plates, each row showing a selected or unselected icon drawn from the item's isSelect
 * flag, and reuses the oil-point selection row layout. The icon is set only at bind time, so a
 * changed flag appears only after the row is rebound.
 */
package com.lorvalin.oil.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.MainSelectCarCode;

import java.util.List;

public class MainSelectCarCodeAdapter extends BaseQuickAdapter<MainSelectCarCode, BaseViewHolder> {

    public MainSelectCarCodeAdapter(List<MainSelectCarCode> data) {
        super(R.layout.item_custom_select_oil_point, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSelectCarCode item) {

        helper.setText(R.id.tv_text,item.car_number);

        helper.setImageResource(R.id.iv_select,item.isSelect?R.drawable.ic_select_y:R.drawable.ic_unselect_n);

    }



}
