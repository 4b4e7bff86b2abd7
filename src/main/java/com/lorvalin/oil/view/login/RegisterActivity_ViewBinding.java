/*
 * Connects RegisterActivity's view fields to the inflated layout and sends clicks on five clear
 * icons and the two agreement links to onViewClicked. The constructor looks each id up under
 * source, casts the view to the field's type and writes it straight into the target's field, so
 * those fields must not be private. Every view that gets a click listener is also kept in one of
 * the view-prefixed fields, so unbind can detach it later. unbind nulls each bound field, removes
 * those listeners and clears target, and a second call throws.
 */
package com.lorvalin.oil.view.login;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.widget.checkbox.SmoothCheckBox;
import com.lorvalin.oil.R;

/**
 * T lets a subclass of RegisterActivity use these bindings. target is held only until unbind.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clear-phone icon so unbind can remove its listener; the six fields below do the same
   * for the other clickable views.
   */
  private View view2131231022;

  private View view2131231023;

  private View view2131231401;

  private View view2131230993;

  private View view2131231007;

  private View view2131231006;

  private View view2131231519;

  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // type, and the message names the field. A layout without one of these ids therefore fails
    // here rather than later through a null field.
    target.tvTabPwd = Utils.findRequiredViewAsType(source, R.id.tv_tab_pwd, "field 'tvTabPwd'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    // A view that is both a field and a click target is found once. It is then cast for the field,
    // stored for unbind and given a listener. The description string names both uses for error
    // messages.
    view = Utils.findRequiredView(source, R.id.iv_login_clear_phone, "field 'ivLoginClearPhone' and method 'onViewClicked'");
    target.ivLoginClearPhone = Utils.castView(view, R.id.iv_login_clear_phone, "field 'ivLoginClearPhone'", ImageView.class);
    view2131231022 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextInputEditText.class);
    // tvGetCode and btnCommit are bound here without listeners; RegisterActivity attaches their
    // click handling itself.
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_clear_pwd, "field 'ivLoginClearPwd' and method 'onViewClicked'");
    target.ivLoginClearPwd = Utils.castView(view, R.id.iv_login_clear_pwd, "field 'ivLoginClearPwd'", ImageView.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    // The checkbox is bound as a SmoothCheckBox. The activity sets its change listener, not this
    // class.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131231401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'etAgainPwd'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_again_clear_pwd, "field 'ivAgainClearPwd' and method 'onViewClicked'");
    target.ivAgainClearPwd = Utils.castView(view, R.id.iv_again_clear_pwd, "field 'ivAgainClearPwd'", ImageView.class);
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAgainPwd = Utils.findRequiredViewAsType(source, R.id.rl_again_pwd, "field 'rlAgainPwd'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_name, "field 'ivClearName' and method 'onViewClicked'");
    target.ivClearName = Utils.castView(view, R.id.iv_clear_name, "field 'ivClearName'", ImageView.class);
    view2131231007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_invite_code, "field 'ivClearInviteCode' and method 'onViewClicked'");
    target.ivClearInviteCode = Utils.castView(view, R.id.iv_clear_invite_code, "field 'ivClearInviteCode'", ImageView.class);
    view2131231006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlInviteCode = Utils.findRequiredViewAsType(source, R.id.rl_invite_code, "field 'rlInviteCode'", RelativeLayout.class);
    // tv_secret is looked up only for its click. RegisterActivity has no field for it, so nothing
    // is written to the target.
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onViewClicked'");
    view2131231519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeating it throws IllegalStateException instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTabPwd = null;
    target.etPhone = null;
    target.ivLoginClearPhone = null;
    target.rlPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.rlCode = null;
    target.etPwd = null;
    target.ivLoginClearPwd = null;
    target.rlPwd = null;
    target.checkbox = null;
    target.tvAgreement = null;
    target.btnCommit = null;
    target.etAgainPwd = null;
    target.ivAgainClearPwd = null;
    target.rlAgainPwd = null;
    target.etName = null;
    target.ivClearName = null;
    target.rlName = null;
    target.etInviteCode = null;
    target.ivClearInviteCode = null;
    target.rlInviteCode = null;

    // Removing the listeners drops the references the anonymous listeners hold to target. The held
    // views are then released as well.
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231401.setOnClickListener(null);
    view2131231401 = null;
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
    view2131231519.setOnClickListener(null);
    view2131231519 = null;

    // Clearing target last makes any further unbind call fail the check above.
    this.target = null;
  }
}
