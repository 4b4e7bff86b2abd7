/*
 * Binds EntrustMainParentFragment's tab layout and view pager to its fields and sets them back to
 * null on unbind.
 */
package com.lorvalin.oil.entrustoil.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.widget.tablayout.XTabLayout;
import com.lorvalin.oil.R;

public class EntrustMainParentFragment_ViewBinding<T extends EntrustMainParentFragment> implements Unbinder {
  protected T target;

  public EntrustMainParentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTab = null;
    target.mViewPager = null;

    this.target = null;
  }
}
