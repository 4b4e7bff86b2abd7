/*
 * Binds the views of the cart fragment's layout to its fields and routes clicks to onViewClicked.
 * The constructor looks up each id in source, casts the view to the field's type and stores it on
 * target. The four clickable views (select-all icon, edit toggle, commit button and delete button)
 * also get a listener and are kept in fields so unbind can detach them. unbind clears the fields,
 * removes those listeners and drops target, so a binding can be released only once.
 */
package com.lorvalin.oil.customer.view.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

public class CustomCarFragment_ViewBinding<T extends CustomCarFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the select-all icon so its listener can be removed in unbind; the next three fields do
   * the same for the edit toggle, the commit button and the delete button.
   */
  private View view2131230996;

  private View view2131231418;

  private View view2131230783;

  private View view2131230784;

  public CustomCarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so the layout must contain every id bound here.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.smartFresh = Utils.findRequiredViewAsType(source, R.id.smart_fresh, "field 'smartFresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect' and method 'onViewClicked'");
    target.ivAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    view2131230996 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, then passes
    // the view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllText = Utils.findRequiredViewAsType(source, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
    target.tvTotalCash = Utils.findRequiredViewAsType(source, R.id.tv_total_cash, "field 'tvTotalCash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_edit, "field 'tvCarEdit' and method 'onViewClicked'");
    target.tvCarEdit = Utils.castView(view, R.id.tv_car_edit, "field 'tvCarEdit'", TextView.class);
    view2131231418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.tv_total_text, "field 'tvTotalText'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.smartFresh = null;
    target.ivAllSelect = null;
    target.tvAllText = null;
    target.tvTotalCash = null;
    target.tvCarEdit = null;
    target.tvTotalText = null;
    target.tvEmpty = null;
    target.btnCommit = null;
    target.btnDel = null;
    target.rlBottom = null;

    // Detaching the listeners drops their references to target.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231418.setOnClickListener(null);
    view2131231418 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;

    this.target = null;
  }
}
