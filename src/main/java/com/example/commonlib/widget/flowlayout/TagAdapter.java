/*
 * Abstract source of tag views: it holds the item array, reports its length as the count (0 for a
 * null array, so no views are built) and passes each item to getView.
 */
package com.example.commonlib.widget.flowlayout;

import android.view.View;

/**
 * Supplies one tag view per item to a TagFlowLayout.
 */
public abstract class TagAdapter<T> {
    private T[] mTagDatas;

    public TagAdapter(T[] datas) {
        this.mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.length;
    }

    public T getItem(int position) {
        return mTagDatas[position];
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
