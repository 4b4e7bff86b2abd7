/*
 * Dialog subclass that shows a fixed layout in a title-less window with a transparent background.
 * At construction the commit and close views each get a click handler that only closes the dialog.
 * setBtnCommit and setCloseDialog replace that handler with one that closes the dialog and then
 * calls the given listener.
 */
package com.example.commonlib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.example.commonlib.R;

/**
 * "Purchase succeeded" dialog. The commit button and the close control each close the dialog and
 * then run the listener given for them.
 */
public class BuySuccessDialog extends Dialog {

    public BuySuccessDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.commonlib_dialog_buy_success);
        if (getWindow() != null) {
            // A transparent window background leaves only the layout's own drawing visible,
            // without the default dialog background.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Installed here so both controls close the dialog even if the setters are never called.
        setCommonlibClick(R.id.commonlib_buy_commit, null);
        setCommonlibClick(R.id.commonlib_buy_close, null);
    }

    public void setBtnCommit(View.OnClickListener listener) {
        setCommonlibClick(R.id.commonlib_buy_commit, listener);
    }

    public void setCloseDialog(View.OnClickListener listener) {
        setCommonlibClick(R.id.commonlib_buy_close, listener);
    }

    private void setCommonlibClick(int id, final View.OnClickListener listener) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the listener, so the dialog is already closing when the
                // listener runs.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
