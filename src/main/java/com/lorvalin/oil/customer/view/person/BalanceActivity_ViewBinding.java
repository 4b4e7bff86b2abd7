/*
 * Connects BalanceActivity's annotated fields to views inside a given root view and wires up the
 * recharge record click, then releases both on unbind. The constructor looks up each view by id
 * and type and fails if a required one is absent. It also installs a debouncing listener that
 * forwards clicks to onClickRechargeRecord on the target. unbind nulls every bound field and the
 * listener, then drops the target, so a second call throws IllegalStateException.
 */
package com.lorvalin.oil.customer.view.person;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.widget.recycleview.NestRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the recharge record view so that unbind can detach its click listener.
   */
  private View view2131231233;

  public BalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", NestRecycleView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.smartFresh = Utils.findRequiredViewAsType(source, R.id.smart_fresh, "field 'smartFresh'", SmartRefreshLayout.class);
    view2131231233 = Utils.findRequiredView(source, R.id.recharge_record, "method 'onClickRechargeRecord'");
    view2131231233.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRechargeRecord();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBalance = null;
    target.mRecycleView = null;
    target.scrollView = null;
    target.smartFresh = null;

    view2131231233.setOnClickListener(null);
    view2131231233 = null;

    this.target = null;
  }
}
