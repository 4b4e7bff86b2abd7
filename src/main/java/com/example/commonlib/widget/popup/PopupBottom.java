/*
 * Builds a vertical sheet of item rows above a separate cancel row, each a 50dp white row on the
 * root's background color. Taps are reported by index through the listener, and the sheet does not
 * close itself. setItemText can replace the item rows at any time; the cancel row is made once in
 * the constructor.
 */
package com.example.commonlib.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.tools.system.DensityUtil;

/**
 * Bottom action sheet: one row per item text and a "取消" row. A tap reports the row's index (-1
 * for "取消"); the caller closes the sheet.
 */
public class PopupBottom extends PopupWindow {
    private final Context mContext;
    private final LinearLayout mItems;
    private onPopupWindowItemClickListener mListener;

    public PopupBottom(Context context) {
        super(context);
        this.mContext = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_main_2));
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        root.addView(mItems);
        TextView cancel = createRow("取消", -1);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 50));
        // The 8dp margin lets the root background show as a gap between the items and the cancel
        // row.
        lp.topMargin = DensityUtil.dip2px(mContext, 8);
        root.addView(cancel, lp);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.bg_main_2)));
    }

    public void setItemText(String... items) {
        // Earlier rows are removed first, so each call replaces the list. With no items, only the
        // cancel row remains.
        mItems.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 50));
            // A 1px bottom margin under every row except the last lets the background show as a
            // divider. With three items the margins are 1, 1 and 0.
            lp.bottomMargin = i < items.length - 1 ? 1 : 0;
            mItems.addView(createRow(items[i], i), lp);
        }
    }

    public void setItemClickListener(onPopupWindowItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Shows the sheet at the bottom of the activity window.
     */
    public void showPopupWindow() {
        // The context given to the constructor must be an Activity, or this cast throws. Its decor
        // view serves as the parent window.
        View parent = ((Activity) mContext).getWindow().getDecorView();
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private TextView createRow(String text, final int position) {
        TextView row = new TextView(mContext);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(ContextCompat.getColor(mContext, R.color.color_33));
        row.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it can be set after the rows are built.
                // With no listener set, a tap does nothing.
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        return row;
    }

    public interface onPopupWindowItemClickListener {
        void onItemClick(int position);
    }
}
