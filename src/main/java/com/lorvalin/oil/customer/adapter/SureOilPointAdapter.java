/*
 * Shows each added refuel point with a picture that GlideUtil loads from url, plus labelled
 * product name, plate number and address lines. No click targets are registered, so rows only
 * display.
 */
package com.lorvalin.oil.customer.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.tools.image.GlideUtil;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.SureOilPoint;

import java.util.List;

public class SureOilPointAdapter extends BaseQuickAdapter<SureOilPoint, BaseViewHolder> {
    public SureOilPointAdapter(List<SureOilPoint> sureList) {
        super(R.layout.item_sure_add_point,sureList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SureOilPoint item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        GlideUtil.setImageView(mContext,item.url,iv_img);
        helper.setText(R.id.tv_name,"油品：" + item.name);
        helper.setText(R.id.tv_code,"车牌号：" + item.car_number);
        helper.setText(R.id.tv_addr,"加油点地址：" + item.addr);
    }
}
