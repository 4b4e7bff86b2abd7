/*
 * Keeps a clear icon's visibility in step with whether an EditText holds text. One call sets the
 * starting state and installs a watcher that updates the icon after each edit. The other call
 * empties the field and hides the icon.
 */
package com.example.commonlib.tools.text;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class EditTextClearUtils {

    /**
     * 输入框有内容时显示清除图标，为空时隐藏
     */
    public static void editTextInputOnListener(final ImageView clearIcon, EditText edit) {
        // The starting state is set here because the watcher only fires on later edits. INVISIBLE,
        // unlike GONE, keeps the icon's space in the layout.
        clearIcon.setVisibility(TextUtils.isEmpty(edit.getText()) ? View.INVISIBLE : View.VISIBLE);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * 清空输入框并隐藏清除图标
     */
    public static void clearAccountInfo(ImageView clearIcon, EditText edit) {
        edit.setText("");
        // If a watcher is installed, setText("") already hides the icon through it; this line also
        // covers fields that never got one.
        clearIcon.setVisibility(View.INVISIBLE);
    }
}
