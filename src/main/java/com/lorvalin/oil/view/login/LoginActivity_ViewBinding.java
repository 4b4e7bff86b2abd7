/*
 * Looks up the fourteen LoginActivity widgets in the given root view by id and stores each in the
 * matching field; unbind sets them all back to null. The constructor stops with an exception at
 * the first id that is absent or whose view has another type, and the message names the field.
 */
package com.lorvalin.oil.view.login;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.oil.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the declared widget class, so changing a field's type in LoginActivity
    // means changing the class passed here too.
    target.tvTabPwd = Utils.findRequiredViewAsType(source, R.id.tv_tab_pwd, "field 'tvTabPwd'", TextView.class);
    target.tvTabCode = Utils.findRequiredViewAsType(source, R.id.tv_tab_code, "field 'tvTabCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    target.ivLoginClearPhone = Utils.findRequiredViewAsType(source, R.id.iv_login_clear_phone, "field 'ivLoginClearPhone'", ImageView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", TextInputEditText.class);
    target.ivLoginClearPwd = Utils.findRequiredViewAsType(source, R.id.iv_login_clear_pwd, "field 'ivLoginClearPwd'", ImageView.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextInputEditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.tvResetPwd = Utils.findRequiredViewAsType(source, R.id.tv_reset_pwd, "field 'tvResetPwd'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.tv_secret = Utils.findRequiredViewAsType(source, R.id.tv_secret, "field 'tv_secret'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed per binding; a repeated call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTabPwd = null;
    target.tvTabCode = null;
    target.etPhone = null;
    target.ivLoginClearPhone = null;
    target.rlPhone = null;
    target.etPwd = null;
    target.ivLoginClearPwd = null;
    target.rlPwd = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.rlCode = null;
    target.tvResetPwd = null;
    target.btnCommit = null;
    target.tv_secret = null;

    // Dropping the target releases the activity, so this binding no longer holds it.
    this.target = null;
  }
}
