/*
 * A vlayout delegate adapter that binds a name and an idea text from a MainBottombean list into
 * each row. The list starts empty and is replaced through setData, which refreshes every row.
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

public class TextItemAdapter extends BaseDelegateAdapter {

    private List<MainBottombean> bottombeans;

    public TextItemAdapter(Context mContext, LayoutHelper layoutHelper, int layoutResId, int viewType, int count) {
        super(mContext, layoutHelper, layoutResId, viewType, count);
        this.mContext = mContext;
        bottombeans = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // A null list set through setData skips binding. A position past the list's end throws
        // IndexOutOfBoundsException from get.
        if (bottombeans == null) return;
        MainBottombean bean = bottombeans.get(position);
        holder.setText(R.id.tv_bottom_idea,bean.name);
        holder.setText(R.id.tv_price,bean.idea);
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * on the next bind.
     */
    public void setData(List<MainBottombean> bottombeans) {
        this.bottombeans = bottombeans;
        notifyDataSetChanged();
    }
}
