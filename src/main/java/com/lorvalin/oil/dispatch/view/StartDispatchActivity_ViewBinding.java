/*
 * Binds the list, the refresh layout, the empty-state text and the commit button of a
 * StartDispatchActivity by resource id, and routes commit clicks to the activity's onViewClicked.
 * Each lookup throws if its view is missing or of the wrong type, so a layout lacking any of these
 * ids fails at bind time. unbind nulls all four fields, detaches the click listener and clears the
 * target. A second unbind throws IllegalStateException.
 */
package com.lorvalin.oil.dispatch.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

public class StartDispatchActivity_ViewBinding<T extends StartDispatchActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the commit button so unbind can detach its listener; it is null once unbound.
   */
  private View view2131230783;

  @UiThread
  public StartDispatchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartFresh = Utils.findRequiredViewAsType(source, R.id.m_smart_fresh, "field 'mSmartFresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // Fetched as a plain View so that one reference serves both the Button field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131230783 = view;
    // The debouncing listener ignores clicks that follow too closely, so rapid taps call
    // onViewClicked, and finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.mSmartFresh = null;
    target.tvEmpty = null;
    target.btnCommit = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131230783.setOnClickListener(null);
    view2131230783 = null;

    this.target = null;
  }
}
