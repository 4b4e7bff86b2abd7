/*
 * Binds CustomMainFragment's RecyclerView and SmartRefreshLayout fields by view id when
 * constructed, and sets both back to null on unbind.
 */
package com.lorvalin.oil.customer.view.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

public class CustomMainFragment_ViewBinding<T extends CustomMainFragment> implements Unbinder {
  protected T target;

  public CustomMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.recycleViewMain = Utils.findRequiredViewAsType(source, R.id.recycle_view_main, "field 'recycleViewMain'", RecyclerView.class);
    target.mSmartFresh = Utils.findRequiredViewAsType(source, R.id.m_smart_fresh, "field 'mSmartFresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleViewMain = null;
    target.mSmartFresh = null;

    this.target = null;
  }
}
