/*
 * Binds one row per bucket on the photo screen, showing up to three images and the bucket's
 * measured values and returned-item counts. Each image slot prefers its picUrl field. It falls
 * back to the same-index entry of bucket_do_img_urls only when that field is empty and the list is
 * long enough; otherwise it passes the field as it is. The upload icon is passed to GlideUtil for
 * every slot. The images and most value fields are registered for item-child clicks, so the
 * hosting screen receives taps on them.
 */
package com.lorvalin.oil.driver.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.tools.image.GlideUtil;
import com.lorvalin.oil.R;
import com.lorvalin.oil.driver.bean.TakePictureSure;

import java.util.List;

public class TakePictureAdapter extends BaseQuickAdapter<TakePictureSure, BaseViewHolder> {

    public TakePictureAdapter(List<TakePictureSure> data) {
        super(R.layout.item_take_picture, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TakePictureSure item) {
        helper.setText(R.id.tv_head, item.bucket_type);
        ImageView view_one = helper.getView(R.id.iv_one);
        ImageView view_tow = helper.getView(R.id.iv_tow);
        ImageView view_three = helper.getView(R.id.iv_three);
        // Slot one falls back to index 0 only when picUrlOne is null or empty and the list has at
        // least one entry. For example, with a two-entry list and picUrlThree empty, slot three
        // takes the else branch and passes the empty value with the upload icon.
        if (TextUtils.isEmpty(item.picUrlOne) && item.bucket_do_img_urls != null && item.bucket_do_img_urls.size() > 0) {
            GlideUtil.setImageView(mContext, item.bucket_do_img_urls.get(0), view_one, R.drawable.ic_pic_upload);
        } else {
            GlideUtil.setImageView(mContext, item.picUrlOne, view_one, R.drawable.ic_pic_upload);
        }
        if (TextUtils.isEmpty(item.picUrlTow) && item.bucket_do_img_urls != null && item.bucket_do_img_urls.size() > 1) {
            GlideUtil.setImageView(mContext, item.bucket_do_img_urls.get(1), view_tow, R.drawable.ic_pic_upload);
        } else {
            GlideUtil.setImageView(mContext, item.picUrlTow, view_tow, R.drawable.ic_pic_upload);
        }
        if (TextUtils.isEmpty(item.picUrlThree) && item.bucket_do_img_urls != null && item.bucket_do_img_urls.size() > 2) {
            GlideUtil.setImageView(mContext, item.bucket_do_img_urls.get(2), view_three, R.drawable.ic_pic_upload);
        } else {
            GlideUtil.setImageView(mContext, item.picUrlThree, view_three, R.drawable.ic_pic_upload);
        }
        //密度
        helper.setText(R.id.tv_density, item.density);
        //体积
        helper.setText(R.id.tv_volume, item.volume);
        //斤磅
        helper.setText(R.id.tv_jin_weight, item.weight);
        //毛重
        helper.setText(R.id.tv_mao_weight, item.gross_weight);
        //回收桶件
        helper.setText(R.id.tv_back_tong, item.backTongCount + "");
        // Each int count is appended to an empty string first, because setText with an int
        // argument is read as a string resource id rather than as text.
        helper.setText(R.id.tv_back_dong, item.backDongCount + "");
        helper.setText(R.id.tv_back_jiayouqiang, item.backGunCount + "");

        helper.addOnClickListener(R.id.iv_one);
        helper.addOnClickListener(R.id.iv_tow);
        helper.addOnClickListener(R.id.iv_three);
        helper.addOnClickListener(R.id.tv_density);
        helper.addOnClickListener(R.id.tv_volume);
        helper.addOnClickListener(R.id.tv_mao_weight);
        helper.addOnClickListener(R.id.tv_back_tong);
        helper.addOnClickListener(R.id.tv_back_dong);
        helper.addOnClickListener(R.id.tv_back_jiayouqiang);

    }
}
