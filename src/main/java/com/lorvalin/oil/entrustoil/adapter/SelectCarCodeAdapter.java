/*
 * Lists FarpCarInfoBean entries by car_number, one item_select_car_code row each, and passes a tap
 * on a row's tv_select_btn to the adapter's child-click listener.
 */
package com.lorvalin.oil.entrustoil.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.entrustoil.bean.FarpCarInfoBean;

import java.util.List;

public class SelectCarCodeAdapter extends BaseQuickAdapter<FarpCarInfoBean, BaseViewHolder> {
    public SelectCarCodeAdapter(List<FarpCarInfoBean> data) {
        super(R.layout.item_select_car_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarpCarInfoBean item) {
        helper.setText(R.id.tv_name, item.car_number);
        helper.addOnClickListener(R.id.tv_select_btn);
    }
}
