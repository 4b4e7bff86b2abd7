/*
 * Looks up NewsNoticeActivity's recycler view, refresh layout and empty-state text by id and
 * assigns them to its fields. Each lookup throws if the view is missing or has the wrong type. No
 * click listeners are set here, so unbind only nulls the fields and the target.
 */
package com.lorvalin.oil.customer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

/**
 * describe:  对应NewsNoticeActivity源文件
 */

public class NewsNoticeActivity_ViewBinding<T extends NewsNoticeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NewsNoticeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.smartFresh = Utils.findRequiredViewAsType(source, R.id.smart_fresh, "field 'smartFresh'", SmartRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call nulls target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecycleView = null;
        target.smartFresh = null;
        target.tvEmpty = null;

        this.target = null;
    }
}
