/*
 * Finds the activity's list, refresh layout, empty-text view, search button and search box in its
 * content view and stores them in its fields; unbind sets all five back to null. Each lookup fails
 * if the id is missing or the view has a different type, and the failure names the field. The
 * search button's listener is set in the activity itself, so unbind does not detach it.
 */
package com.lorvalin.oil.driver.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

public class SelectSendOrderActivity_ViewBinding<T extends SelectSendOrderActivity> implements Unbinder {
  protected T target;

  public SelectSendOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.smartFresh = Utils.findRequiredViewAsType(source, R.id.smart_fresh, "field 'smartFresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", Button.class);
    target.searchTextkey = Utils.findRequiredViewAsType(source, R.id.search_textkey, "field 'searchTextkey'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecycleView = null;
    target.smartFresh = null;
    target.tvEmpty = null;
    target.searchButton = null;
    target.searchTextkey = null;

    this.target = null;
  }
}
