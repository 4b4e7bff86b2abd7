/*
 * Fills a sectioned image list in which header rows show a section name. Content rows show three
 * photos plus density, volume, weight, gross weight and an oil-gun count, all taken from the row's
 * LookImgChild. Taps on the three photos are registered as child clicks for the owning screen to
 * handle.
 */
package com.lorvalin.oil.customer.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.tools.image.GlideUtil;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.LookImgBean;
import com.lorvalin.oil.customer.bean.LookImgChild;

import java.util.List;

public class LookImgAdapter extends BaseSectionQuickAdapter<LookImgBean, BaseViewHolder> {
    public LookImgAdapter(List<LookImgBean> data) {
        // The first layout is used for content rows and the second for section headers.
        super(R.layout.item_look_img, R.layout.item_look_img_head,data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, LookImgBean item) {
        helper.setText(R.id.tv_head, item.name);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookImgBean item) {
        LookImgChild LookImgChild=item.t;

        ImageView ivOne=helper.getView(R.id.iv_one);
        GlideUtil.setImageView(mContext,LookImgChild.urlOne,ivOne);

        ImageView ivTow=helper.getView(R.id.iv_tow);
        GlideUtil.setImageView(mContext,LookImgChild.urlTow,ivTow);

        ImageView ivThree=helper.getView(R.id.iv_three);
        GlideUtil.setImageView(mContext,LookImgChild.urlThree,ivThree);

        // Prefixing "" turns density and volume into text before they are shown.
        helper.setText(R.id.tv_density,""+LookImgChild.density);
        helper.setText(R.id.tv_volume,""+LookImgChild.volume);
        helper.setText(R.id.tv_jin_weight,LookImgChild.weight);
        helper.setText(R.id.tv_weight,LookImgChild.gross_weight);

        // The oil-gun row is hidden when gunNum is 0 or less, though its text is still set.
        helper.setVisible(R.id.rl_oil_gun,LookImgChild.gunNum>0);
        helper.setText(R.id.tv_oil_gun,LookImgChild.gunNum+"个");

        // Registered with the base adapter so taps reach its item-child click listener, which can
        // tell the three images apart by view id.
        helper.addOnClickListener(R.id.iv_one);
        helper.addOnClickListener(R.id.iv_tow);
        helper.addOnClickListener(R.id.iv_three);

    }
}
