/*
 * Connects SalerOrderFragment's mTab and mViewPager to the views with ids m_tab and m_viewPager in
 * the given root, and fails if either is missing or has the wrong type; unbind clears both fields
 * and the target, so a second unbind throws.
 */
package com.lorvalin.oil.saler.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.widget.tablayout.XTabLayout;
import com.lorvalin.oil.R;

public class SalerOrderFragment_ViewBinding<T extends SalerOrderFragment> implements Unbinder {
  protected T target;

  public SalerOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTab = null;
    target.mViewPager = null;

    this.target = null;
  }
}
