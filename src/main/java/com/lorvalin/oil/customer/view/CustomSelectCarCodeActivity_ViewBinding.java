/*
 * Wires CustomSelectCarCodeActivity's list, bars and three buttons from a root view and releases
 * them in unbind. The commit, add and delete buttons all forward their clicks to the single
 * onViewClicked(View), which tells them apart by id. Each button view is kept in its own field so
 * unbind can detach its listener.
 */
package com.lorvalin.oil.customer.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.oil.R;

public class CustomSelectCarCodeActivity_ViewBinding<T extends CustomSelectCarCodeActivity> implements Unbinder {
  protected T target;

  private View view2131230783;

  private View view2131230781;

  private View view2131230784;

  public CustomSelectCarCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if that id is missing from source, so
    // a layout lacking any of these views cannot be bound.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131230783 = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap does not, say, post two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSure = Utils.findRequiredViewAsType(source, R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view2131230781 = view;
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
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be released only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.btnCommit = null;
    target.rlSure = null;
    target.btnAdd = null;
    target.btnDel = null;
    target.llEdit = null;

    // Listeners are detached before the references are dropped, so the views no longer reach the
    // activity through them.
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;

    this.target = null;
  }
}
