/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends taps on
 * tv_to_dispatch to onViewClicked. The constructor looks up each view, and unbind later clears
 * every field and that click listener; a second unbind throws.
 */
package com.lorvalin.oil.dispatch.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

/**
 * The fragment keeps the Unbinder returned by ButterKnife.bind.
 */
public class DispatchSelectChildFragment_ViewBinding<T extends DispatchSelectChildFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_to_dispatch view so unbind can detach its click listener.
   */
  private View view2131231544;

  public DispatchSelectChildFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type, so a layout change fails here rather than later on a null field.
    target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tv_select_text, "field 'tvSelectText'", TextView.class);
    target.ivSelectArrow = Utils.findRequiredViewAsType(source, R.id.iv_select_arrow, "field 'ivSelectArrow'", ImageView.class);
    target.llSelectDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartFresh = Utils.findRequiredViewAsType(source, R.id.smart_fresh, "field 'mSmartFresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // Looked up once and then used both for the tvToDispatch field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_to_dispatch, "field 'tvToDispatch' and method 'onViewClicked'");
    target.tvToDispatch = Utils.castView(view, R.id.tv_to_dispatch, "field 'tvToDispatch'", TextView.class);
    view2131231544 = view;
    // DebouncingOnClickListener ignores repeat taps that arrive too close together, so a double
    // tap does not start the driver screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", Button.class);
    target.searchTextkey = Utils.findRequiredViewAsType(source, R.id.search_textkey, "field 'searchTextkey'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvSelectText = null;
    target.ivSelectArrow = null;
    target.llSelectDate = null;
    target.mRecycleView = null;
    target.mSmartFresh = null;
    target.tvEmpty = null;
    target.tvToDispatch = null;
    target.searchButton = null;
    target.searchTextkey = null;

    // Removing the listener drops the click path that pointed to the fragment.
    view2131231544.setOnClickListener(null);
    view2131231544 = null;

    this.target = null;
  }
}
