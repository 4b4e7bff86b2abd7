/*
 * Builds a title-less Dialog around an inflated input layout and caches its title, EditText and
 * two buttons. builder() must run first, because every other method uses those fields. Setters
 * configure the EditText (text, hint, input type, length limit, minimum lines) and how the dialog
 * may be cancelled. Button handlers close the dialog first and then call their listener, the
 * positive one with the field's trimmed text.
 */
package com.example.commonlib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.example.commonlib.R;

/**
 * Dialog with a title and one input field. The positive button closes it and hands the typed text
 * (trimmed) to the listener last set; the negative one closes it and runs its listener.
 */
public class InputInfoDailog {
    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private EditText editText;
    private TextView btnNeg;
    private TextView btnPos;

    public InputInfoDailog(Context context) {
        this.context = context;
    }

    public InputInfoDailog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.commonlib_dialog_input, null);
        txtTitle = view.findViewById(R.id.commonlib_dialog_title);
        editText = view.findViewById(R.id.commonlib_dialog_edit);
        btnNeg = view.findViewById(R.id.commonlib_dialog_negative);
        btnPos = view.findViewById(R.id.commonlib_dialog_positive);
        // Default handler so the negative button closes the dialog even if setNegativeButton is
        // never called.
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public InputInfoDailog setTitle(String title) {
        txtTitle.setText(title);
        return this;
    }

    public InputInfoDailog setEditText(String text) {
        editText.setText(text);
        // Moves the cursor to the end; the length is read back from the field, so the position
        // matches what the field actually holds.
        editText.setSelection(editText.getText().length());
        return this;
    }

    public InputInfoDailog setEditTextHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    public InputInfoDailog setEditTextInputType(int type) {
        editText.setInputType(type);
        return this;
    }

    public InputInfoDailog setEditTextNum(int maxLength) {
        // Replaces any existing filters with a single length limit; with 20, at most 20 characters
        // can be typed or pasted.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public InputInfoDailog setMinLinesNum(int lines) {
        editText.setMinLines(lines);
        return this;
    }

    public InputInfoDailog setDialogOnTouchClose(boolean close) {
        // Affects only touches outside the window; the back key is set separately by
        // setOnBackKeyClose.
        dialog.setCanceledOnTouchOutside(close);
        return this;
    }

    public InputInfoDailog setOnBackKeyClose(boolean close) {
        // In Dialog, setCancelable(false) also stops outside touches from closing it, while a
        // later setCanceledOnTouchOutside(true) makes it cancelable again, so call order matters.
        dialog.setCancelable(close);
        return this;
    }

    public InputInfoDailog setNegativeButton(String text, final View.OnClickListener listener) {
        btnNeg.setText(text);
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public InputInfoDailog setPositiveButton(String text, final onSelectedListenter listener) {
        btnPos.setText(text);
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    // The text is read at click time and trimmed, so "  abc " arrives as "abc" and
                    // whitespace-only input arrives as an empty string.
                    listener.selectedPosition(editText.getText().toString().trim());
                }
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface onSelectedListenter {
        void selectedPosition(String text);
    }
}
