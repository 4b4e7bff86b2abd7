/*
 * Connects the view fields of an EditInfoActivity to views looked up by id under the given root,
 * and sends clicks on the commit button to onViewClicked. Each lookup is required, so a missing or
 * wrongly typed view fails while the binding is being constructed. unbind reverses this: it nulls
 * each field, removes the click listener and clears the target. A second unbind throws
 * IllegalStateException.
 */
package com.lorvalin.oil.customer.view.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

public class EditInfoActivity_ViewBinding<T extends EditInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the commit button after the activity's field is nulled, so unbind can still remove its
   * listener.
   */
  private View commitView;

  public EditInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.smartFresh = Utils.findRequiredViewAsType(source, R.id.smart_fresh, "field 'smartFresh'", SmartRefreshLayout.class);
    target.etNewAccount = Utils.findRequiredViewAsType(source, R.id.et_new_account, "field 'etNewAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvMainAccount = Utils.findRequiredViewAsType(source, R.id.tv_main_account, "field 'tvMainAccount'", TextView.class);
    target.etOneAccount = Utils.findRequiredViewAsType(source, R.id.et_one_account, "field 'etOneAccount'", EditText.class);
    target.etTowAccount = Utils.findRequiredViewAsType(source, R.id.et_tow_account, "field 'etTowAccount'", EditText.class);
    View view;
    // One lookup serves both the button field and the click hookup to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitView = view;
    // ButterKnife's debouncing listener drops a repeat click arriving before it re-enables, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.smartFresh = null;
    target.etNewAccount = null;
    target.etName = null;
    target.tvMainAccount = null;
    target.etOneAccount = null;
    target.etTowAccount = null;
    target.btnCommit = null;
    target.llChild = null;

    // The anonymous listener captures target, so removing it stops the button from holding on to
    // the activity.
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
