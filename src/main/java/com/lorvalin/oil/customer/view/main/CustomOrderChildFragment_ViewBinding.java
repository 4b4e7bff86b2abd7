/*
 * Connects fragment_custom_order_child's views to the fragment's fields by id and routes taps on
 * ll_select_date to onViewClicked. Each lookup is required, so a layout missing any of these ids
 * fails here instead of leaving a null field. unbind reverses the work: it nulls every field,
 * removes the click listener, and throws if called a second time.
 */
package com.lorvalin.oil.customer.view.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

public class CustomOrderChildFragment_ViewBinding<T extends CustomOrderChildFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field has been cleared.
   */
  private View llSelectDateView;

  public CustomOrderChildFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.smartFresh = Utils.findRequiredViewAsType(source, R.id.smart_fresh, "field 'smartFresh'", SmartRefreshLayout.class);
    target.tvTopNotice = Utils.findRequiredViewAsType(source, R.id.tv_top_notice, "field 'tvTopNotice'", TextView.class);
    target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tv_select_text, "field 'tvSelectText'", TextView.class);
    target.ivSelectArrow = Utils.findRequiredViewAsType(source, R.id.iv_select_arrow, "field 'ivSelectArrow'", ImageView.class);
    // The raw view is fetched first because it is needed both for the typed field and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.ll_select_date, "field 'llSelectDate' and method 'onViewClicked'");
    target.llSelectDate = Utils.castView(view, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
    llSelectDateView = view;
    // DebouncingOnClickListener turns rapid repeat taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvUseCount = Utils.findRequiredViewAsType(source, R.id.tv_use_count, "field 'tvUseCount'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlSelectInfo = Utils.findRequiredViewAsType(source, R.id.rl_select_info, "field 'rlSelectInfo'", RelativeLayout.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", Button.class);
    // The search EditText is found under the id_title id.
    target.searchTextkey = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'searchTextkey'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.smartFresh = null;
    target.tvTopNotice = null;
    target.tvSelectText = null;
    target.ivSelectArrow = null;
    target.llSelectDate = null;
    target.tvPay = null;
    target.tvUseCount = null;
    target.tvEmpty = null;
    target.rlSelectInfo = null;
    target.searchButton = null;
    target.searchTextkey = null;

    // Removes the listener so the view no longer holds the anonymous class, which refers to the
    // fragment.
    llSelectDateView.setOnClickListener(null);
    llSelectDateView = null;

    this.target = null;
  }
}
