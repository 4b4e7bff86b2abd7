/*
 * Butter Knife binding for EntrustStockActivity that fills three view fields from source and
 * clears them in unbind, with no click listeners.
 */
package com.lorvalin.oil.entrustoil.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

public class EntrustStockActivity_ViewBinding<T extends EntrustStockActivity> implements Unbinder {
  protected T target;



  public EntrustStockActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.mSmartFresh = Utils.findRequiredViewAsType(source, R.id.smart_fresh, "field 'mSmartFresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.mRecycleView = null;
    target.tvEmpty = null;
    target.mSmartFresh = null;

    this.target = null;
  }
}
