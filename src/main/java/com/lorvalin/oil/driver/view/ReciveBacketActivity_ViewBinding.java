/*
 * Binds the activity's tag layout, commit button and four text fields, and routes commit clicks to
 * onViewClicked. unbind undoes both steps. The button is found once as a plain View, cast to
 * Button for the field, and also kept in view2131230783. That field is the only way unbind can
 * reach the button to detach its listener.
 */
package com.lorvalin.oil.driver.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.widget.flowlayout.TagFlowLayout;
import com.lorvalin.oil.R;

public class ReciveBacketActivity_ViewBinding<T extends ReciveBacketActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the commit button so unbind can clear its click listener after the target's fields are
   * nulled.
   */
  private View view2131230783;

  public ReciveBacketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'flowlayout'", TagFlowLayout.class);
    View view;
    // The message names both the field and the method, so a missing button reports that both
    // bindings failed.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131230783 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onViewClicked once instead of submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIronNum = Utils.findRequiredViewAsType(source, R.id.et_iron_num, "field 'etIronNum'", EditText.class);
    target.etTonNum = Utils.findRequiredViewAsType(source, R.id.et_ton_num, "field 'etTonNum'", EditText.class);
    target.etGunNum = Utils.findRequiredViewAsType(source, R.id.et_gun_num, "field 'etGunNum'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.flowlayout = null;
    target.btnCommit = null;
    target.etPhone = null;
    target.etIronNum = null;
    target.etTonNum = null;
    target.etGunNum = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // stay reachable from the button.
    view2131230783.setOnClickListener(null);
    view2131230783 = null;

    this.target = null;
  }
}
