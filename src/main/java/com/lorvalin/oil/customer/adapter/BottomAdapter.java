/*
 * Delegate adapter for a block of rows that shows a name and an idea text for each MainBottombean.
 * setData replaces the list and refreshes, while the row count stays the one given to the
 * constructor.
 */
package com.lorvalin.oil.customer.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.widget.adapter.BaseDelegateAdapter;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.MainBottombean;

import java.util.ArrayList;
import java.util.List;

public class BottomAdapter extends BaseDelegateAdapter {
    private List<MainBottombean> bottombeans;

    public BottomAdapter(Context context, LayoutHelper layoutHelper,
                         int count, int layoutRounceId, int vewTypeCount) {
        super(context, layoutHelper, count, layoutRounceId, vewTypeCount);
        // mContext is a field of the base class, set here as well.
        this.mContext = context;
        this.bottombeans = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder,final int position) {
        // The count passed to the constructor sets how many rows are bound, so rows past the end
        // of a shorter list are skipped.
        if (position >= bottombeans.size()) {
            return;
        }
        MainBottombean mainBottombean = bottombeans.get(position);

        holder.setText(R.id.tv_bottom_text,mainBottombean.name);
        holder.setText(R.id.tv_bottom_idea,mainBottombean.idea);

    }

    /**
     * The list is stored as passed. With an empty list, every row skips binding and shows its
     * layout unfilled.
     */
    public void setData(List<MainBottombean> bottombeans1) {
        this.bottombeans = bottombeans1;
        notifyDataSetChanged();
    }
}
