/*
 * Binds DriverNewsActivity's tab layout and view pager to the views with ids m_tab and
 * m_viewPager, and fails if either view is missing or has another type. unbind clears both fields
 * and throws if it is called a second time.
 */
package com.lorvalin.oil.driver.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.widget.tablayout.XTabLayout;
import com.lorvalin.oil.R;

public class DriverNewsActivity_ViewBinding<T extends DriverNewsActivity> implements Unbinder {
  protected T target;

  public DriverNewsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as used up, so a repeated unbind hits
    // the check above.
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
  }
}
