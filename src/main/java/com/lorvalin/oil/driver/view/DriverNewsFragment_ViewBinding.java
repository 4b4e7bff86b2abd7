/*
 * Finds the fragment's list, refresh layout and empty-text views in the inflated layout and stores
 * them in its fields, and unbind clears them again. findRequiredViewAsType fails if an id is
 * missing or the view has another type, and names the field in its message.
 */
package com.lorvalin.oil.driver.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

public class DriverNewsFragment_ViewBinding<T extends DriverNewsFragment> implements Unbinder {
  protected T target;

  public DriverNewsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.smartFresh = Utils.findRequiredViewAsType(source, R.id.smart_fresh, "field 'smartFresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecycleView = null;
    target.smartFresh = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
