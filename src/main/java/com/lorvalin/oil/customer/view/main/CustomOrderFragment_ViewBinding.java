/*
 * Finds the order title, tab strip and pager in fragment_custom_order and assigns them to
 * CustomOrderFragment. Each id is required, so a missing view fails during binding. unbind nulls
 * all three fields and then the target, so a second call throws IllegalStateException.
 */
package com.lorvalin.oil.customer.view.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.widget.tablayout.XTabLayout;
import com.lorvalin.oil.R;

public class CustomOrderFragment_ViewBinding<T extends CustomOrderFragment> implements Unbinder {
  protected T target;

  public CustomOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderTitle = null;
    target.mTab = null;
    target.mViewPager = null;

    this.target = null;
  }
}
