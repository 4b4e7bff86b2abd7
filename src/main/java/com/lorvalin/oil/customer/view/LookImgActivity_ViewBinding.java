/*
 * Binds LookImgActivity's RecyclerView field to m_recycle_view in the source view and clears it
 * again in unbind. After that, the activity must not touch mRecycleView.
 */
package com.lorvalin.oil.customer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.oil.R;

/**
 * describe:  对应LookImgActivity源文件
 */

public class LookImgActivity_ViewBinding<T extends LookImgActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LookImgActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing or wrongly typed m_recycle_view makes the constructor throw
        // IllegalStateException.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Repeated unbind throws, because target was cleared by the earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecycleView = null;

        this.target = null;
    }
}
