/*
 * Lists refuel points by name, with a selected or unselected icon read from each item's isSelect.
 * To change the icon, update the bean and rebind that row.
 */
package com.lorvalin.oil.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.SelectOilPoint;

import java.util.List;

public class SelectOilPointAdapter extends BaseQuickAdapter<SelectOilPoint, BaseViewHolder> {
    public SelectOilPointAdapter(List<SelectOilPoint> pointList) {
        super(R.layout.item_custom_select_oil_point,pointList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectOilPoint item) {
        helper.setText(R.id.tv_text,item.farp_name);
        helper.setImageResource(R.id.iv_select,item.isSelect ? R.drawable.ic_select_y: R.drawable.ic_unselect_n);
    }
}
