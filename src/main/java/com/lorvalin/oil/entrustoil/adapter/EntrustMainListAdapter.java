/*
 * Renders each EntrustMainList order as one item_entrust_main_list row, with pageType choosing
 * between two layouts of the same data. With pageType 1 the ll_history block shows, the
 * remaining-volume text hides and the time is labelled as refuel time. Any other value hides
 * ll_history, shows the remaining volume and labels the time as order time. Text comes from the
 * nested farp_car_info, farp_order_info and req_farp_addr_edit_model objects, which must all be
 * non-null.
 */
package com.lorvalin.oil.entrustoil.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.tools.image.GlideUtil;
import com.lorvalin.oil.R;
import com.lorvalin.oil.entrustoil.bean.EntrustMainList;

import java.util.List;

public class EntrustMainListAdapter extends BaseQuickAdapter<EntrustMainList, BaseViewHolder> {
    /**
     * Fixed at construction; only the value 1 is treated specially.
     */
    private int pageType;

    public EntrustMainListAdapter(List<EntrustMainList> data, int pageType) {
        super(R.layout.item_entrust_main_list, data);
        this.pageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntrustMainList item) {
        // setGone shows the view when its flag is true and hides it with GONE otherwise, so
        // ll_history appears only on page type 1.
        helper.setGone(R.id.ll_history, pageType == 1);
        helper.setText(R.id.tv_name, "车辆信息：" + item.farp_car_info.car_number);

        // Both branches set the visibility of tb_farp_oil_volume and the text of tv_time, so a
        // recycled holder carries neither over from an earlier row.
        if (pageType == 1) {
            helper.setGone(R.id.tb_farp_oil_volume, false);
            helper.setText(R.id.tv_time, "加油时间：" + item.farp_order_info.order_time);
        } else {
            helper.setGone(R.id.tb_farp_oil_volume, true);
            helper.setText(R.id.tb_farp_oil_volume, "剩余可加油：" + item.farp_order_info.farp_oil_volume);
            helper.setText(R.id.tv_time, "订单时间：" + item.farp_order_info.order_time);
        }
        ImageView imageView = helper.getView(R.id.iv_img);
        GlideUtil.setImageView(mContext, item.farp_order_info.oil_pic_url, imageView);
        helper.setText(R.id.tv_address, "加油点地址：" + item.req_farp_addr_edit_model.complete_address);
        // The volume is followed by the litre unit, e.g. 30 shows as 加油升数：30升.
        helper.setText(R.id.tv_oil_vol, "加油升数：" + item.farp_order_info.oil_volume_num + "升");
        // Up to two photos are shown; a slot without a URL is cleared so a recycled holder shows
        // no photo from another order.
        if (item.farp_order_info.oil_photo_do_pic_urls.size() > 0) {
            ImageView iv1 = helper.getView(R.id.iv_one);
            GlideUtil.setImageView(mContext, item.farp_order_info.oil_photo_do_pic_urls.get(0), iv1);
        } else {
            ((ImageView) helper.getView(R.id.iv_one)).setImageDrawable(null);
        }
        if (item.farp_order_info.oil_photo_do_pic_urls.size() > 1) {
            ImageView iv2 = helper.getView(R.id.iv_tow);
            GlideUtil.setImageView(mContext, item.farp_order_info.oil_photo_do_pic_urls.get(1), iv2);
        } else {
            ((ImageView) helper.getView(R.id.iv_tow)).setImageDrawable(null);
        }
        helper.setText(R.id.tv_number, "加油单号：" + item.farp_order_info.order_code);
    }
}
