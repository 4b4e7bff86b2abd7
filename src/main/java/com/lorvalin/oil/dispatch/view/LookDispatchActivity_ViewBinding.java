/*
 * Looks up the RecyclerView, SmartRefreshLayout and empty-state TextView of a LookDispatchActivity
 * by resource id and assigns them to its fields; each lookup throws if its view is missing or has
 * a different type. unbind nulls the three fields and clears the stored target, so a second call
 * throws IllegalStateException. The activity's setRefresh, processData and hideDialog dereference
 * these fields, so they can run only while the views are bound.
 */
package com.lorvalin.oil.dispatch.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

public class LookDispatchActivity_ViewBinding<T extends LookDispatchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LookDispatchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartFresh = Utils.findRequiredViewAsType(source, R.id.m_smart_fresh, "field 'mSmartFresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.mSmartFresh = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
