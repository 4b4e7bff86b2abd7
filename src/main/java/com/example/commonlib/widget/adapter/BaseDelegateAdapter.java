/*
 * Describes one section of a vlayout DelegateAdapter using values fixed in the constructor: the
 * LayoutHelper that arranges it, a row count, a layout resource and a single view type. The parent
 * adapter asks for the helper, count and type, then creates and binds BaseViewHolder rows. Binding
 * does nothing here, so rows show the layout unchanged unless a subclass overrides it.
 */
package com.example.commonlib.widget.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One vlayout section: count items of one view type, each inflated from one layout. Subclasses bind
 * the rows in onBindViewHolder.
 */
public class BaseDelegateAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    protected Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mLayoutId;
    private int mCount;
    private int mViewType;

    public BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, @LayoutRes int layoutId, int count, int viewType) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mLayoutId = layoutId;
        this.mCount = count;
        this.mViewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // parent still supplies layout params.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is only set in the constructor, so showing a different number of rows needs a
        // new adapter.
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position in this section reports the same type.
        return mViewType;
    }
}
