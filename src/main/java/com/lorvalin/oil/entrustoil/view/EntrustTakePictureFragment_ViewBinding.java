/*
 * Connects an EntrustTakePictureFragment's fields to views found under source by resource id, and
 * sends clicks on rl_select_order and tv_right to the fragment's onViewClicked. The constructor
 * fills the fields and attaches both listeners. unbind clears the same fields, detaches the
 * listeners and can run only once.
 */
package com.lorvalin.oil.entrustoil.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.oil.R;

public class EntrustTakePictureFragment_ViewBinding<T extends EntrustTakePictureFragment> implements Unbinder {
  /**
   * Cleared by unbind, so a null target marks the binding as already released.
   */
  protected T target;

  /**
   * Kept so unbind can detach this view's listener after the fragment's own field has been
   * cleared.
   */
  private View view2131231275;

  private View view2131231516;

  public EntrustTakePictureFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tv_select_text, "field 'tvSelectText'", TextView.class);
    target.tvSelectBtn = Utils.findRequiredViewAsType(source, R.id.tv_select_btn, "field 'tvSelectBtn'", TextView.class);
    // If the id is not found under source, the lookup fails with an error that uses this
    // description, which names both the field and its click method.
    view = Utils.findRequiredView(source, R.id.rl_select_order, "field 'rlSelectOrder' and method 'onViewClicked'");
    target.rlSelectOrder = Utils.castView(view, R.id.rl_select_order, "field 'rlSelectOrder'", RelativeLayout.class);
    view2131231275 = view;
    // The debouncing listener drops rapid repeat clicks and forwards the clicked view, so
    // onViewClicked can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131231516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderTitle = null;
    target.tvSelectText = null;
    target.tvSelectBtn = null;
    target.rlSelectOrder = null;
    target.tvCity = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvRight = null;
    target.rlAddress = null;
    target.mRecycleView = null;

    // The anonymous listeners capture target, so removing them stops these views from holding on
    // to the fragment.
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231516.setOnClickListener(null);
    view2131231516 = null;

    this.target = null;
  }
}
