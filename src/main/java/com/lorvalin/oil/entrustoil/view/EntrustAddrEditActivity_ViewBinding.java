/*
 * Binds the views of EntrustAddrEditActivity's layout to its fields, and routes clicks on the
 * district selector and on the commit button to the activity's onViewClicked. The constructor
 * looks up each required view by id and sets the listeners. unbind reverses this by clearing the
 * fields and the listeners, and it can run only once.
 */
package com.lorvalin.oil.entrustoil.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.oil.R;

/**
 * 代他拉油服务地址编辑界面
 *
 */
public class EntrustAddrEditActivity_ViewBinding<T extends EntrustAddrEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener; the activity's own field holds the same view cast to
   * TextView.
   */
  private View tvSelectDicClickView;

  private View btnCommitClickView;

  public EntrustAddrEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_dic, "field 'tvSelectDic' and method 'onViewClicked'");
    target.tvSelectDic = Utils.castView(view, R.id.tv_select_dic, "field 'tvSelectDic'", TextView.class);
    tvSelectDicClickView = view;
    // The debouncing listener filters clicks that arrive in rapid succession; both clickable views
    // call the same onViewClicked and pass it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etPhone = null;
    target.tvSelectDic = null;
    target.etDetailAddress = null;
    target.btnCommit = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the activity.
    tvSelectDicClickView.setOnClickListener(null);
    tvSelectDicClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;

    this.target = null;
  }
}
