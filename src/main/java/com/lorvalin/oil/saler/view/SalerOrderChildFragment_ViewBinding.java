/*
 * Looks up the six views SalerOrderChildFragment declares, by id, in the constructor and clears
 * those fields in unbind. A missing id or a wrong view class throws during binding, and the
 * message names the field.
 */
package com.lorvalin.oil.saler.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

public class SalerOrderChildFragment_ViewBinding<T extends SalerOrderChildFragment> implements Unbinder {
  protected T target;

  public SalerOrderChildFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every id here must exist in the layout the fragment inflates, fragment_saler_order_child, or
    // binding fails while the fragment's view is being created.
    target.tvOrderText = Utils.findRequiredViewAsType(source, R.id.tv_order_text, "field 'tvOrderText'", TextView.class);
    target.ivOrderArrow = Utils.findRequiredViewAsType(source, R.id.iv_order_arrow, "field 'ivOrderArrow'", ImageView.class);
    target.llOrderDate = Utils.findRequiredViewAsType(source, R.id.ll_order_date, "field 'llOrderDate'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartFresh = Utils.findRequiredViewAsType(source, R.id.smart_fresh, "field 'mSmartFresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderText = null;
    target.ivOrderArrow = null;
    target.llOrderDate = null;
    target.mRecycleView = null;
    target.mSmartFresh = null;
    target.tvEmpty = null;
  }
}
