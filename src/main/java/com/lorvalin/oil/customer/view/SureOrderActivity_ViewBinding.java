/*
 * Connects SureOrderActivity's view fields to the views in the source by id and casts each view to
 * its declared type. It routes clicks on the address row, the agreement text and the commit button
 * to onViewClicked. The three clickable views are kept in fields so that unbind can detach their
 * listeners before it clears every reference. unbind may run only once.
 */
package com.lorvalin.oil.customer.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.widget.checkbox.SmoothCheckBox;
import com.lorvalin.oil.R;

public class SureOrderActivity_ViewBinding<T extends SureOrderActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * These clickable views are held only so that unbind can remove their listeners.
   */
  private View view2131231242;

  private View view2131231401;

  private View view2131230783;

  public SureOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has a different type, so a
    // mismatch with the layout fails at bind time.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The address row is found first and cast afterwards, because the same view also gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131231242 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.tvTotalCash = Utils.findRequiredViewAsType(source, R.id.tv_total_cash, "field 'tvTotalCash'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131231401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.orderRemark = Utils.findRequiredViewAsType(source, R.id.input_order_remark, "field 'orderRemark'", EditText.class);
    target.cbPayOne = Utils.findRequiredViewAsType(source, R.id.cb_pay_one, "field 'cbPayOne'", SmoothCheckBox.class);
    target.rlPayOne = Utils.findRequiredViewAsType(source, R.id.rl_pay_one, "field 'rlPayOne'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCity = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlAddress = null;
    target.mRecycleView = null;
    target.tvTotalCash = null;
    target.checkbox = null;
    target.tvAgreement = null;
    target.btnCommit = null;
    target.orderRemark = null;
    target.cbPayOne = null;
    target.rlPayOne = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231401.setOnClickListener(null);
    view2131231401 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;

    this.target = null;
  }
}
