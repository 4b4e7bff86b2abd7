/*
 * List adapter for goods items. Each row shows a picture, type, quantity, unit price per unit
 * type, expected amount with a currency prefix, and a selected or unselected icon.
 */
package com.lorvalin.oil.customer.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.tools.image.GlideUtil;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.GoodsList;

import java.util.List;

public class CustomerCarAdapter extends BaseQuickAdapter<GoodsList, BaseViewHolder> {

    public CustomerCarAdapter(List<GoodsList> data) {
        super(R.layout.item_customer_car_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsList item) {
        ImageView oilImage = helper.getView(R.id.iv_img);
        GlideUtil.setImageView(mContext, item.pic_url, oilImage);
        helper.setText(R.id.tv_name, item.bucket_type);
        helper.setText(R.id.tv_num, " x " + item.buy_num);
        helper.setText(R.id.tv_detail, item.unit_price + "/" + item.unit_type);
        helper.setText(R.id.tv_price, mContext.getString(R.string.rmb_money) + item.expect_amount);
        // The icon follows selectItem on each bind, so after the flag is toggled the adapter must
        // be notified before the row changes.
        helper.setImageResource(R.id.iv_select, item.selectItem ? R.drawable.ic_select_y : R.drawable.ic_unselect_n);
    }
}
