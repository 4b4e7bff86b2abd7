/*
 * Looks up the fragment's list, empty text and refresh layout in the inflated view and assigns
 * them to its fields, then clears them again on unbind.
 */
package com.lorvalin.oil.saler.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

public class SalerMainFragment_ViewBinding<T extends SalerMainFragment> implements Unbinder {
    protected T target;
    public SalerMainFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails if the id is missing or the view has a different type.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.mSmartFresh = Utils.findRequiredViewAsType(source, R.id.smart_fresh, "field 'mSmartFresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecycleView = null;
        target.tvEmpty = null;
        target.mSmartFresh = null;
        this.target = null;
    }
}
