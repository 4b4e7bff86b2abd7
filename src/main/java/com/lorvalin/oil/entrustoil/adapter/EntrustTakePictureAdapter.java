/*
 * Binds each FarpFile as a row with two photo slots and a volume field, and reports taps on those
 * three views to the adapter's child-click listener. For each slot a locally held URL, picUrlOne
 * or picUrlTow, takes precedence. Only when it is empty does the slot fall back to the matching
 * entry of oil_photo_do_pic_urls.
 */
package com.lorvalin.oil.entrustoil.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.tools.image.GlideUtil;
import com.lorvalin.oil.R;
import com.lorvalin.oil.entrustoil.bean.EntrustTakePicture;

import java.util.List;

public class EntrustTakePictureAdapter extends BaseQuickAdapter<EntrustTakePicture.FarpFile, BaseViewHolder> {
    public EntrustTakePictureAdapter(List<EntrustTakePicture.FarpFile> data) {
        super(R.layout.item_entrust_take_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntrustTakePicture.FarpFile item) {
        ImageView iv_one = helper.getView(R.id.iv_one);
        ImageView iv_tow = helper.getView(R.id.iv_tow);

        // Slot one falls back to index 0 only when picUrlOne is null or empty and the list is
        // non-null with at least one entry. Otherwise picUrlOne is passed even if empty.
        // ic_pic_upload goes to GlideUtil either way.
        if (TextUtils.isEmpty(item.picUrlOne) && item.oil_photo_do_pic_urls != null && item.oil_photo_do_pic_urls.size() > 0) {
            GlideUtil.setImageView(mContext, item.oil_photo_do_pic_urls.get(0), iv_one, R.drawable.ic_pic_upload);
        } else {
            GlideUtil.setImageView(mContext, item.picUrlOne, iv_one, R.drawable.ic_pic_upload);
        }
        // Same rule for slot two, which needs at least two list entries to use index 1.
        if (TextUtils.isEmpty(item.picUrlTow) && item.oil_photo_do_pic_urls != null && item.oil_photo_do_pic_urls.size() > 1) {
            GlideUtil.setImageView(mContext, item.oil_photo_do_pic_urls.get(1), iv_tow, R.drawable.ic_pic_upload);
        } else {
            GlideUtil.setImageView(mContext, item.picUrlTow, iv_tow, R.drawable.ic_pic_upload);
        }
        // Appending "" makes the String form of setText apply, whatever type oil_volume_num has.
        helper.setText(R.id.tv_volume, item.oil_volume_num + "");

        // Taps on these ids go to the adapter's OnItemChildClickListener, not to the row's item
        // click.
        helper.addOnClickListener(R.id.iv_one);
        helper.addOnClickListener(R.id.iv_tow);
        helper.addOnClickListener(R.id.tv_volume);
    }
}
