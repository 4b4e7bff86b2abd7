package com.lorvalin.oil.dispatch.view;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.widget.tablayout.XTabLayout;
import com.lorvalin.oil.R;

/**
 * Binds the tab strip and pager; both views are required, so a layout missing either fails at bind
 * time.
 */
public class DispatchSelectFragment_ViewBinding<T extends DispatchSelectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DispatchSelectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTab = null;
    target.mViewPager = null;

    this.target = null;
  }
}
