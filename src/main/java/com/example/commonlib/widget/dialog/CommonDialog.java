/*
 * Thin fluent wrapper that forwards each call to one DialogAlertView and returns itself for
 * chaining. builder() has to come before the setters and show(), because they act on the views and
 * dialog that builder() creates.
 */
package com.example.commonlib.widget.dialog;

import android.content.Context;
import android.view.View;

/**
 * Title/message confirm dialog; each button closes it and runs its listener. Same look and
 * behaviour as DialogAlertView, which it drives.
 */
public class CommonDialog {
    private DialogAlertView alertView;

    public CommonDialog(Context context) {
        // The alert view is created here but not built; its layout is inflated only by builder().
        this.alertView = new DialogAlertView(context);
    }

    public CommonDialog builder() {
        alertView.builder();
        return this;
    }

    public CommonDialog setTitle(String title) {
        alertView.setTitle(title);
        return this;
    }

    public CommonDialog setMsg(String msg) {
        alertView.setMsg(msg);
        return this;
    }

    public CommonDialog setNegativeButton(String text, View.OnClickListener listener) {
        alertView.setNegativeButton(text, listener);
        return this;
    }

    public CommonDialog setPositiveButton(String text, View.OnClickListener listener) {
        alertView.setPositiveButton(text, listener);
        return this;
    }

    public void show() {
        alertView.show();
    }
}
