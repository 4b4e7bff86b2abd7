/*
 * Dialog subclass showing a fixed progress layout in a title-less, transparent window, with one
 * text view for an optional message. The two cancel setters forward to Dialog's own settings, and
 * setText changes the message's text and visibility.
 */
package com.example.commonlib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.commonlib.R;

/**
 * Modal loading spinner with an optional message. It does not close on an outside touch until
 * setCancelOnTouchClose(true); the back key closes it unless setOnBackKeyClose(false).
 */
public class ProgressDialog extends Dialog {
    private TextView mText;

    public ProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.commonlib_dialog_progress);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Dialog only honours outside touches while it is cancelable, so setOnBackKeyClose(false)
        // blocks them as well.
        setCanceledOnTouchOutside(false);
        mText = findViewById(R.id.commonlib_progress_text);
    }

    public void setText(String text) {
        mText.setText(text);
        // A null or empty message hides the text view so no blank text line is left.
        mText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setCancelOnTouchClose(boolean close) {
        setCanceledOnTouchOutside(close);
    }

    public void setOnBackKeyClose(boolean close) {
        setCancelable(close);
    }
}
