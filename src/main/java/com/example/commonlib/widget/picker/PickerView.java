/*
 * Wires four ListViews from one inflated layout, each backed by its own ColumnAdapter, to the
 * PickerData passed in. Only the first column is filled at construction. Every row tap goes
 * through pick, which rewrites the later columns and the stored texts in place before it notifies
 * the listener. Both callbacks receive that same PickerData object, so callers read the current
 * choices from it.
 */
package com.example.commonlib.widget.picker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.widget.picker.domian.ListBean;
import com.example.commonlib.widget.picker.entity.PickerData;
import com.example.commonlib.widget.picker.listener.OnPickerClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Bottom popup with up to four cascading columns. A pick in the first or second column stores its
 * name in PickerData. A pick clears the later choices and fills the next column from the next map
 * (keyed by the picked name); a column with nothing to show is hidden. The confirm button hands
 * PickerData back.
 */
public class PickerView extends PopupWindow {
    private static final int[] LIST_IDS = {R.id.commonlib_picker_list1, R.id.commonlib_picker_list2,
            R.id.commonlib_picker_list3, R.id.commonlib_picker_list4};
    private final Context mContext;
    private final PickerData mPickerData;
    private final ColumnAdapter[] mAdapters = new ColumnAdapter[LIST_IDS.length];
    private final ListView[] mLists = new ListView[LIST_IDS.length];
    private OnPickerClickListener mListener;

    public PickerView(Context context, PickerData pickerData) {
        super(context);
        this.mContext = context;
        this.mPickerData = pickerData;
        View view = LayoutInflater.from(context).inflate(R.layout.commonlib_picker, null);
        for (int i = 0; i < LIST_IDS.length; i++) {
            final int column = i;
            mLists[i] = view.findViewById(LIST_IDS[i]);
            mAdapters[i] = new ColumnAdapter();
            mLists[i].setAdapter(mAdapters[i]);
            mLists[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    pick(column, position);
                }
            });
        }
        // Later columns start empty. Their visibility is updated only in pick, so until the first
        // tap they show as the layout declares them.
        mAdapters[0].setData(pickerData.getFirstDatas());
        view.findViewById(R.id.commonlib_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnPickerConfirmClick(mPickerData);
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A positive height from PickerData is used as a pixel height; 0 or less wraps the
        // content.
        setHeight(pickerData.getHeight() > 0 ? pickerData.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting focusable and outside-touchable, together with a background drawable, lets a
        // touch outside the popup or the back key close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
    }

    public void setOnPickerClickListener(OnPickerClickListener listener) {
        this.mListener = listener;
    }

    public void show(View anchor) {
        // The anchor only supplies the window; the popup sits at that window's bottom edge with no
        // offset.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Example: first column [A, B] and second map {A: [a1, a2]}. Tapping B sets firstText to B,
     * clears secondText, empties columns 1 to 3, then looks up B in the second map. With no entry
     * for B, column 1 stays empty and the visibility loop hides it.
     */
    private void pick(int column, int position) {
        String name = mAdapters[column].getItem(position).name;
        mAdapters[column].setSelected(position);
        setText(column, name);
        // Every deeper column is emptied and its text nulled, so no choice below the changed one
        // survives. This runs before the refill, so column+1 ends up with the new list.
        for (int i = column + 1; i < LIST_IDS.length; i++) {
            setText(i, null);
            mAdapters[i].setData(null);
        }
        if (column + 1 < LIST_IDS.length) {
            Map<String, List<ListBean>> next = nextDatas(column + 1);
            mAdapters[column + 1].setData(next == null ? null : next.get(name));
        }
        // Column 0 is never hidden; each later column shows only when it has rows.
        for (int i = 1; i < LIST_IDS.length; i++) {
            mLists[i].setVisibility(mAdapters[i].getCount() > 0 ? View.VISIBLE : View.GONE);
        }
        if (mListener != null) {
            mListener.OnPickerClick(mPickerData);
        }
    }

    /**
     * Maps a column index to that column's lookup. Only 1 to 3 are passed, and 3 falls through to
     * the default.
     */
    private Map<String, List<ListBean>> nextDatas(int column) {
        switch (column) {
            case 1:
                return mPickerData.getSecondDatas();
            case 2:
                return mPickerData.getThirdDatas();
            default:
                return mPickerData.getFourthDatas();
        }
    }

    /**
     * Only the first two columns are recorded in PickerData; picks in columns 2 and 3 change no
     * text.
     */
    private void setText(int column, String text) {
        if (column == 0) {
            mPickerData.setFirstText(text);
        } else if (column == 1) {
            mPickerData.setSecondText(text);
        }
    }

    private class ColumnAdapter extends BaseAdapter {
        private List<ListBean> mDatas = new ArrayList<>();
        private int mSelected = -1;

        void setData(List<ListBean> datas) {
            // Null becomes an empty list, so getCount and getItem need no null checks. A non-null
            // list is kept as given, not copied, and any highlight is reset.
            mDatas = datas == null ? new ArrayList<ListBean>() : datas;
            mSelected = -1;
            notifyDataSetChanged();
        }

        void setSelected(int position) {
            mSelected = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public ListBean getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Padding and text size are set only on a new view. Text and color are set on every
            // call because a recycled view keeps the previous row's.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(mContext);
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        mContext.getResources().getDisplayMetrics());
                textView.setPadding(padding, padding, padding, padding);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
            textView.setText(getItem(position).name);
            textView.setTextColor(ContextCompat.getColor(mContext,
                    position == mSelected ? R.color.color_main : R.color.color_33));
            return textView;
        }
    }
}
