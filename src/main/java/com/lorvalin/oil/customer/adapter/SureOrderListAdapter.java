/*
 * Binds cart goods on the order confirmation list: the image from pic_url, the bucket type as the
 * name, the quantity, and a unit price line prefixed with the currency string resource.
 */
package com.lorvalin.oil.customer.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.tools.image.GlideUtil;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.GoodsList;

import java.util.List;

public class SureOrderListAdapter extends BaseQuickAdapter<GoodsList, BaseViewHolder> {

    public SureOrderListAdapter(List<GoodsList> shopList) {
        super(R.layout.item_sure_order_list,shopList);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsList item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        GlideUtil.setImageView(mContext,item.pic_url,iv_img);
        // With buy_num 3 and unit_type "kg" this reads " x 3kg". The price line below reuses
        // unit_type after a slash.
        helper.setText(R.id.tv_num," x " + item.buy_num + item.unit_type);
        helper.setText(R.id.tv_name,item.bucket_type);
        helper.setText(R.id.tv_detail,mContext.getString(R.string.rmb_money)+item.unit_price+"/"+item.unit_type);
    }
}
