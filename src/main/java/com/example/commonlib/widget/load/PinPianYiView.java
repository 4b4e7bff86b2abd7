/*
 * Lays out a centered horizontal row of a 24dp logo and a fixed 13sp label, with a gap of half the
 * logo size between them. The logo turns only while the view is attached: the animation is loaded
 * fresh on each attach and cleared on detach.
 */
package com.example.commonlib.widget.load;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.commonlib.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The app's pull-to-refresh header: a turning logo with a label, shown above the list while it is
 * pulled or refreshing.
 */
public class PinPianYiView extends LinearLayout implements RefreshHeader {
    private final ImageView mLogo;

    public PinPianYiView(Context context) {
        this(context, null);
    }

    public PinPianYiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mLogo = new ImageView(context);
        mLogo.setImageResource(R.drawable.warehouse_ic_loading);
        // Converts 24dp to pixels for this screen. At a density of 2 this is 48px, which gives a
        // 24px label margin.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        addView(mLogo, new LayoutParams(size, size));
        TextView label = new TextView(context);
        label.setText("加载中...");
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setTextColor(ContextCompat.getColor(context, R.color.color_99));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = size / 2;
        addView(label, lp);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mLogo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.loading_img_anim));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before super so the logo holds no running animation once the view leaves the
        // window.
        mLogo.clearAnimation();
        super.onDetachedFromWindow();
    }
}
