/*
 * Builds a custom Dialog in stages: the constructor stores the Context, builder() inflates the
 * layout and creates the dialog, the setters fill it, and show displays it. Every setter and show
 * use the views or dialog that builder() creates, so builder() must come first or they throw
 * NullPointerException. Each setter returns this so calls can be chained.
 */
package com.lorvalin.oil.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorvalin.oil.R;
import com.lorvalin.oil.view.login.SecretActivity;

/**
 * Agreement and privacy consent dialog shown on first start. The message is followed by links to
 * the two texts SecretActivity shows; each button runs its listener and then closes the dialog.
 */
public class SecretPerDialog {
    private Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView tvNegative;
    private TextView tvPositive;

    public SecretPerDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new Dialog and new views, so calling it again discards everything earlier
     * setters configured.
     */
    public SecretPerDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_secret_per, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvMsg = view.findViewById(R.id.tv_msg);
        tvNegative = view.findViewById(R.id.tv_negative);
        tvPositive = view.findViewById(R.id.tv_positive);
        dialog = new Dialog(context);
        // requestWindowFeature must run before setContentView, which is why it comes first here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(view);
        return this;
    }

    public SecretPerDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public SecretPerDialog setMsg(String msg) {
        // The caller's message comes first, and the two links are appended after it.
        SpannableStringBuilder text = new SpannableStringBuilder(msg);
        appendLink(text, "《服务协议》", "other");
        text.append("和");
        appendLink(text, "《隐私政策》", "login");
        tvMsg.setText(text);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    private void appendLink(SpannableStringBuilder text, String label, final String login) {
        // start is taken before appending, so the span covers exactly the label. With a
        // 3-character message, 《服务协议》 spans 3 to 9, 和 sits at 9, and 《隐私政策》 spans 10 to 16.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Each link starts SecretActivity with its own value in the "login" extra: "other"
                // for the first link and "login" for the second.
                context.startActivity(new Intent(context, SecretActivity.class).putExtra("login", login));
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public SecretPerDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SecretPerDialog setDialogOnTouchClose(boolean close, DialogInterface.OnCancelListener listener) {
        dialog.setCanceledOnTouchOutside(close);
        // The cancel listener fires on a back press or outside touch. It does not fire when a
        // button closes the dialog, because dismiss does not count as a cancel.
        dialog.setOnCancelListener(listener);
        return this;
    }

    public SecretPerDialog setNegativeButton(String text, final View.OnClickListener listener) {
        tvNegative.setText(text);
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss, while the dialog is still showing; if
                // the listener throws, the dialog stays open.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public SecretPerDialog setPositiveButton(String text, final View.OnClickListener listener) {
        tvPositive.setText(text);
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the negative button: the listener first, then dismiss.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
