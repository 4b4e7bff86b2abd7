/*
 * Binds the five views of the fragment's layout (list, empty label, refresh layout, search button
 * and search field) to EntrustMainFragment's fields, and sets them back to null on unbind. No
 * click listeners are set here; the fragment attaches its own in initView and processData.
 */
package com.lorvalin.oil.entrustoil.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

/**
 * 代他拉油首页Fragment
 *
 */
public class EntrustMainFragment_ViewBinding<T extends EntrustMainFragment> implements Unbinder {
  protected T target;

  public EntrustMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the bound layout or the view has
    // another type, so each of these views must exist there.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.mSmartFresh = Utils.findRequiredViewAsType(source, R.id.smart_fresh, "field 'mSmartFresh'", SmartRefreshLayout.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", Button.class);
    target.searchTextkey = Utils.findRequiredViewAsType(source, R.id.search_textkey, "field 'searchTextkey'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.tvEmpty = null;
    target.mSmartFresh = null;
    target.searchButton = null;
    target.searchTextkey = null;

    this.target = null;
  }
}
