/*
 * Assigns SecretActivity's three view fields from the source view, requiring each id to exist with
 * the expected type, and nulls them in unbind. No click listeners are attached, so unbind has only
 * fields to clear. A second unbind throws because target has already been cleared.
 */
package com.lorvalin.oil.view.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.oil.R;

public class SecretActivity_ViewBinding<T extends SecretActivity> implements Unbinder {  
	protected T target;  
 	public SecretActivity_ViewBinding(T target, View source) {    this.target = target;
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llRegist = Utils.findRequiredViewAsType(source, R.id.ll_regist, "field 'llRegist'", LinearLayout.class);
    target.tv_secret = Utils.findRequiredViewAsType(source, R.id.tv_secret, "field 'tv_secret'", TextView.class);
  }
  @Override
  public void unbind() {
    T target = this.target;    if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.llLogin = null;
    target.llRegist = null;
    target.tv_secret = null;
    this.target = null;
  }
}
