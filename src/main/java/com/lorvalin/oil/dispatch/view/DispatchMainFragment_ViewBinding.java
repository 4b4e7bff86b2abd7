/*
 * Finds each view of DispatchMainFragment by id inside the inflated layout, stores it in the
 * matching fragment field, and sets those fields back to null in unbind.
 */
package com.lorvalin.oil.dispatch.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

public class DispatchMainFragment_ViewBinding<T extends DispatchMainFragment> implements Unbinder {
  protected T target;

  public DispatchMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and the field name appears in the message.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.mSmartFresh = Utils.findRequiredViewAsType(source, R.id.smart_fresh, "field 'mSmartFresh'", SmartRefreshLayout.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", Button.class);
    target.searchTextkey = Utils.findRequiredViewAsType(source, R.id.search_textkey, "field 'searchTextkey'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.tvEmpty = null;
    target.mSmartFresh = null;
    target.searchButton = null;
    target.searchTextkey = null;

    this.target = null;
  }
}
