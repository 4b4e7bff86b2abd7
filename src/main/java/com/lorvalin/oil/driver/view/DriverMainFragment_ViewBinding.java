/*
 * Binds DriverMainFragment's tab strip and ViewPager from a layout root and throws if either id is
 * missing or has the wrong type. unbind clears both fields and throws if it is called a second
 * time.
 */
package com.lorvalin.oil.driver.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.widget.tablayout.XTabLayout;
import com.lorvalin.oil.R;

public class DriverMainFragment_ViewBinding<T extends DriverMainFragment> implements Unbinder {
  protected T target;

  public DriverMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The description string appears in the error message when the lookup fails.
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
