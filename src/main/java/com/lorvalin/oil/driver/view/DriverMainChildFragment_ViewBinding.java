/*
 * Looks up the five views DriverMainChildFragment uses (list, refresh layout, empty text, search
 * button and search box) under a given root and assigns them to its fields; unbind sets them back
 * to null. No click listeners are attached here, because the fragment sets its own in initView.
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

public class DriverMainChildFragment_ViewBinding<T extends DriverMainChildFragment> implements Unbinder {
  protected T target;

  public DriverMainChildFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.smartFresh = Utils.findRequiredViewAsType(source, R.id.smart_fresh, "field 'smartFresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", Button.class);
    target.searchTextkey = Utils.findRequiredViewAsType(source, R.id.search_textkey, "field 'searchTextkey'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.smartFresh = null;
    target.tvEmpty = null;
    target.searchButton = null;
    target.searchTextkey = null;

    this.target = null;
  }
}
