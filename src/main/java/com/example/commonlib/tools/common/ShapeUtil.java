/*
 * Gives a view a solid, rounded-rectangle background with an outline, built as a GradientDrawable.
 */
package com.example.commonlib.tools.common;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.example.commonlib.tools.system.DensityUtil;

public class ShapeUtil {
    public static void setShape(Context context, View view, int radius, int width, int strokeColor, int color) {
        GradientDrawable drawable = new GradientDrawable();
        // The radius is given in dp and converted to pixels, while the stroke width on the next
        // line is used as raw pixels.
        drawable.setCornerRadius(DensityUtil.dip2px(context, radius));
        drawable.setStroke(width, strokeColor);
        drawable.setColor(color);
        view.setBackgroundDrawable(drawable);
    }
}
