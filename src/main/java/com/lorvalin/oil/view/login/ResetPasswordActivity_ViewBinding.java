/*
 * Connects ResetPasswordActivity's view fields to views looked up in the source view, and wires
 * the two clear icons to onViewClicked. Each id is fetched as a required view of the declared
 * type, so a missing or wrongly typed view fails when binding starts, not later. Only the clear
 * icons receive listeners; btnCommit and the other views are just assigned. unbind reverses all of
 * this.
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

import com.lorvalin.oil.R;

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {  
	protected T target;  
	/**
	 * These two fields keep the clear-icon views so that unbind can detach their listeners.
	 */
	private View view2131231022;  
	private View view2131231042;  
 	public ResetPasswordActivity_ViewBinding(final T target, View source) {    this.target = target;
    View view;
    target.tvTabPwd = Utils.findRequiredViewAsType(source, R.id.tv_tab_pwd, "field 'tvTabPwd'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_clear_phone, "field 'ivLoginClearPhone' and method 'onViewClicked'");
    target.ivLoginClearPhone = Utils.castView(view, R.id.iv_login_clear_phone, "field 'ivLoginClearPhone'", ImageView.class);
    view2131231022 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the tapped view to onViewClicked so its id picks the case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextInputEditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_reset_clear_pwd, "field 'ivResetClearPwd' and method 'onViewClicked'");
    target.ivResetClearPwd = Utils.castView(view, R.id.iv_reset_clear_pwd, "field 'ivResetClearPwd'", ImageView.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }
  @Override
  public void unbind() {
    // target is cleared at the end of this method, so a second unbind throws instead of nulling
    // fields again.
    T target = this.target;    if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTabPwd = null;
    target.etPhone = null;
    target.ivLoginClearPhone = null;
    target.rlPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.rlCode = null;
    target.etPwd = null;
    target.ivResetClearPwd = null;
    target.rlPwd = null;
    target.btnCommit = null;
    // Listeners are removed while the view references still exist, because once the fields are
    // nulled there is no handle left to detach them.
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    this.target = null;
  }
}
