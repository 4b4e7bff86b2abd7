/*
 * Shows a list of MenuItems through an ArrayAdapter whose rows are restyled on each getView. A row
 * tap first closes the popup, then passes the row position to the listener if one is set.
 */
package com.example.commonlib.widget.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.commonlib.R;

import java.util.List;

/**
 * Drop-down menu list; entries added with addMenuList show at once, even while it is showing. A
 * tap reports the entry's position and closes the menu.
 */
public class PopupTop extends PopupWindow {
    private final ArrayAdapter<MenuItem> mAdapter;
    private OnMenuItemClickListener mListener;

    public PopupTop(final Activity activity) {
        super(activity);
        mAdapter = new ArrayAdapter<MenuItem>(activity, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                // Replaces the row text with getText, since ArrayAdapter would otherwise show the
                // item's toString. Styling is applied on every call because rows are recycled.
                textView.setText(getItem(position).getText());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_33));
                return textView;
            }
        };
        ListView listView = new ListView(activity);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the listener runs, so the menu is already closed when the
                // listener acts.
                dismiss();
                if (mListener != null) {
                    mListener.onMenuItemClick(position);
                }
            }
        });
        setContentView(listView);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.white)));
    }

    public void addMenuList(List<MenuItem> menuItems) {
        // addAll notifies the list by default, which is why new entries appear at once. Entries
        // are appended after any already added.
        mAdapter.addAll(menuItems);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }
}
