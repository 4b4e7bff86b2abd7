/*
 * Wires CustomAddCarCodeActivity's view fields and its commit click handler from a root view, and
 * undoes that wiring in unbind.
 */
package com.lorvalin.oil.customer.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.oil.R;

public class CustomAddCarCodeActivity_ViewBinding<T extends CustomAddCarCodeActivity> implements Unbinder {
  protected T target;

  private View view2131230783;

  /**
   * Each lookup fails with the quoted field description if the id is missing from source. The
   * commit button is kept in a field so unbind can detach its listener, and clicks on it are
   * forwarded to onViewClicked.
   */
  public CustomAddCarCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etCarCode = Utils.findRequiredViewAsType(source, R.id.et_car_code, "field 'etCarCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCarCode = null;
    target.btnCommit = null;

    view2131230783.setOnClickListener(null);
    view2131230783 = null;

    this.target = null;
  }
}
