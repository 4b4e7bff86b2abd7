/*
 * Thin wrappers around Glide that load a URL, a file path or a drawable resource into an
 * ImageView. Some add a placeholder or centre cropping.
 */
package com.example.commonlib.tools.image;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（网络地址或本地文件路径）
 */
public class GlideUtil {

    public static void setImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 地址为空、加载中或失败时显示 placeholder
     */
    public static void setImageView(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder);
        // An empty string is turned into null so that Glide treats it as a missing model and shows
        // the fallback drawable, instead of trying to load "".
        Glide.with(context).load(TextUtils.isEmpty(url) ? null : url).apply(options).into(imageView);
    }

    public static void setImageView(Context context, @DrawableRes int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void setImageViewBanner(Context context, String url, ImageView imageView) {
        // centerCrop fills the view and cuts off what overflows, keeping the aspect ratio.
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop()).into(imageView);
    }
}
