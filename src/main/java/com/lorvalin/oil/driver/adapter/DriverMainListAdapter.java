/*
 * Binds each DriverOrderList to a row of the driver order list. The page type, fixed when the
 * adapter is built, decides which fields fill the name, time and image. Page type 0 hides the
 * select button and reads product details from the nested product_info. Any other value shows the
 * button, registers it for item-child clicks and uses the flat commodity fields. Address and
 * waybill number are filled the same way on every page.
 */
package com.lorvalin.oil.driver.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.tools.image.GlideUtil;
import com.lorvalin.oil.R;
import com.lorvalin.oil.driver.bean.DriverOrderList;

import java.util.List;

public class DriverMainListAdapter extends BaseQuickAdapter<DriverOrderList, BaseViewHolder> {

    /**
     * Set once in the constructor; 0 selects the product_info layout and every other value selects
     * the commodity layout.
     */
    private int pageType;

    public DriverMainListAdapter(List<DriverOrderList> data, int pageType) {
        super(R.layout.item_driver_main_order_list, data);
        this.pageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverOrderList item) {
        // setGone shows the view only when its flag is true, so the select button appears on every
        // page but 0, matching the click listener added in the else branch.
        helper.setGone(R.id.tv_select_btn, pageType != 0);
        if (pageType == 0) {
            // On page 0 a row with no product_info clears the name and image of a recycled view.
            ImageView view = helper.getView(R.id.iv_img);
            if (item.product_info == null) {
                view.setImageDrawable(null);
                helper.setText(R.id.tv_name, "");
            } else {
                GlideUtil.setImageView(mContext, item.product_info.bucket_pic, view);
                //商品后面的单位
                helper.setText(R.id.tv_name, item.product_info.bucket_type + " x " + item.bucket_num + item.commodity_unit);
            }
            helper.setText(R.id.tv_time, "时间：" + item.order_time);

        } else {
            helper.addOnClickListener(R.id.tv_select_btn);
            //商品名称
            helper.setText(R.id.tv_name, item.commodity_name + " x " + item.order_buy_num + item.commodity_unit);
            helper.setText(R.id.tv_time, "时间：" + item.way_bill_time);//配送时间
            ImageView view = helper.getView(R.id.iv_img);
            //商品图片
            GlideUtil.setImageView(mContext, item.bucket_pic_url, view);
        }


        //地址
        helper.setText(R.id.tv_address, "地址：" + item.rec_complete_address);
        //配送单号：way_bill_code
        helper.setText(R.id.tv_number, "送货单号：" + item.way_bill_code);
    }
}
