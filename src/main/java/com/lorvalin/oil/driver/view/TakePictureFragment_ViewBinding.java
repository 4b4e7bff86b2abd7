/*
 * Connects a TakePictureFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields and wires five clickable views to the fragment's
 * onViewClicked; unbind undoes all of this. The constructor needs a source view that already holds
 * the layout, and unbind may succeed only once per binding. The private view fields exist so
 * unbind can reach the clickable views and detach their listeners.
 */
package com.lorvalin.oil.driver.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.oil.R;

public class TakePictureFragment_ViewBinding<T extends TakePictureFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * These five fields hold the clickable views rl_select_order, tv_right, rl_address, iv_minus and
   * iv_plus, in declaration order, only so unbind can remove their listeners.
   */
  private View view2131231275;

  private View view2131231516;

  private View view2131231242;

  private View view2131231024;

  private View view2131231038;

  public TakePictureFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is not
    // under source, so a layout lacking any of these ids fails here rather than later through a
    // null field.
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tv_select_text, "field 'tvSelectText'", TextView.class);
    target.tvSelectBtn = Utils.findRequiredViewAsType(source, R.id.tv_select_btn, "field 'tvSelectBtn'", TextView.class);
    // findRequiredView followed by castView is used where one view both fills a field and takes
    // clicks; the description names both, so a lookup or cast failure points at the right member.
    view = Utils.findRequiredView(source, R.id.rl_select_order, "field 'rlSelectOrder' and method 'onViewClicked'");
    target.rlSelectOrder = Utils.castView(view, R.id.rl_select_order, "field 'rlSelectOrder'", RelativeLayout.class);
    view2131231275 = view;
    // DebouncingOnClickListener drops further clicks, across all such listeners, until the main
    // thread re-enables them, so a double tap reaches onViewClicked once; all five listeners pass
    // the clicked view to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131231516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.rlOilGun = Utils.findRequiredViewAsType(source, R.id.rl_oil_gun, "field 'rlOilGun'", RelativeLayout.class);
    // iv_minus and iv_plus get no fragment field; they are looked up only to attach a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_minus, "method 'onViewClicked'");
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "method 'onViewClicked'");
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views of a layout being torn down;
    // reading them after this gives null.
    target.tvOrderTitle = null;
    target.tvSelectText = null;
    target.tvSelectBtn = null;
    target.rlSelectOrder = null;
    target.tvCity = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvRight = null;
    target.et_input = null;
    target.rlAddress = null;
    target.mRecycleView = null;
    target.rlOilGun = null;

    // Each anonymous listener captures target, so the listeners are removed to keep the views from
    // holding the fragment reachable.
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231516.setOnClickListener(null);
    view2131231516 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;

    // Cleared last, so the check above marks this binding as spent.
    this.target = null;
  }
}
