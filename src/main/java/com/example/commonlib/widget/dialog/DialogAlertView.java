/*
 * Builds a title-less Dialog around an inflated alert layout and caches its title, message, two
 * buttons and divider. The setters write straight to those cached views. Every button handler
 * comes from dismissing(), which wraps a listener so the dialog closes first. show() and
 * dismissDialog() act on the same Dialog instance.
 */
package com.example.commonlib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.commonlib.R;

/**
 * Title/message prompt with one or two buttons. builder() must run before the setters. A button
 * closes the dialog and then runs its listener; without a negative button only the positive one
 * shows.
 */
public class DialogAlertView {
    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View divider;

    public DialogAlertView(Context context) {
        this.context = context;
    }

    public DialogAlertView builder() {
        // Inflated with a null parent since the Dialog takes the view through setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.commonlib_dialog_alert, null);
        txtTitle = view.findViewById(R.id.commonlib_dialog_title);
        txtMsg = view.findViewById(R.id.commonlib_dialog_msg);
        btnNeg = view.findViewById(R.id.commonlib_dialog_negative);
        btnPos = view.findViewById(R.id.commonlib_dialog_positive);
        divider = view.findViewById(R.id.commonlib_dialog_divider);
        // Gives the positive button a close-only handler, so it works even without
        // setPositiveButton.
        btnPos.setOnClickListener(dismissing(null));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public DialogAlertView setTitle(String title) {
        txtTitle.setText(title);
        // A null or empty title hides the title view; GONE also frees its space.
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public DialogAlertView setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    public DialogAlertView setPositiveButton(String text, View.OnClickListener listener) {
        btnPos.setText(text);
        btnPos.setOnClickListener(dismissing(listener));
        return this;
    }

    public DialogAlertView setNegativeButton(String text, View.OnClickListener listener) {
        btnNeg.setText(text);
        btnNeg.setOnClickListener(dismissing(listener));
        // Shows the negative button and its divider; no other method here changes their
        // visibility.
        btnNeg.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogAlertView setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public DialogAlertView setDialogOnTouchClose(boolean close) {
        dialog.setCanceledOnTouchOutside(close);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismissDialog() {
        // Guarded so it does nothing before builder() or while the dialog is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shared by the button setters; a null listener gives a handler that only closes the dialog.
     */
    private View.OnClickListener dismissing(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };
    }
}
