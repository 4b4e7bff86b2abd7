/*
 * Connects the customer profile fragment to its inflated layout. Eleven views are looked up into
 * the fragment's fields, and eight clickable rows are kept in this object so unbind can detach
 * their listeners. Every row forwards to the same onViewClicked, which receives the tapped View
 * and so can tell the rows apart by id. The binding needs the fragment's view already inflated,
 * and unbind may run only once; afterwards all the fragment's bound fields are null.
 */
package com.lorvalin.oil.customer.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

/**
 * Finds each annotated view of the customer "me" tab and wires the eight row taps to
 * onViewClicked.
 */
public class CustomMeFragment_ViewBinding<T extends CustomMeFragment> implements Unbinder {
  protected T target;
  /**
   * The clickable rows are held only so unbind can remove their listeners. They are not fields of
   * the fragment.
   */
  private View viewHeaderInfo;
  private View viewBalance;
  private View viewOilNum;
  private View viewCheckImg;
  private View viewAddress;
  private View viewNews;
  private View viewCall;
  private View viewQuit;

  public CustomMeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each row: the row is looked up, saved in its own field, and then given a
    // listener.
    View view;
    target.ivPersonHeader = Utils.findRequiredViewAsType(source, R.id.iv_person_header, "field 'ivPersonHeader'", ImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvOilNum = Utils.findRequiredViewAsType(source, R.id.tv_oil_num, "field 'tvOilNum'", TextView.class);
    target.tvCheckImg = Utils.findRequiredViewAsType(source, R.id.tv_check_img, "field 'tvCheckImg'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNewsNum = Utils.findRequiredViewAsType(source, R.id.tv_news_num, "field 'tvNewsNum'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // smartFresh is bound from trl_frag_me; the field name and the id differ, so search by id when
    // changing the layout.
    target.smartFresh = Utils.findRequiredViewAsType(source, R.id.trl_frag_me, "field 'smartFresh'", SmartRefreshLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_header_info, "method 'onViewClicked'");
    viewHeaderInfo = view;
    // The debouncing listener drops taps that arrive before the main thread has finished with the
    // previous bound click, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, not this.target, so the listener keeps
        // reaching the fragment after unbind. Removing the listener in unbind is what stops it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance, "method 'onViewClicked'");
    viewBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_oil_num, "method 'onViewClicked'");
    viewOilNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_img, "method 'onViewClicked'");
    viewCheckImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_news, "method 'onViewClicked'");
    viewNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The call entry is ll_call and the quit entry is tv_quit. onViewClicked sees these ids
    // alongside the six rl_ rows.
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onViewClicked'");
    viewQuit = view;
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
    // this.target is cleared before any field is touched, so the binding counts as released even
    // if a later line throws. A second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // object itself lives on.
    target.ivPersonHeader = null;
    target.tvPersonName = null;
    target.tvPersonPhone = null;
    target.tvBalance = null;
    target.tvOilNum = null;
    target.tvCheckImg = null;
    target.tvAddress = null;
    target.tvNewsNum = null;
    target.tvPhone = null;
    target.smartFresh = null;
    target.tvVersion = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the fragment.
    viewHeaderInfo.setOnClickListener(null);
    viewHeaderInfo = null;
    viewBalance.setOnClickListener(null);
    viewBalance = null;
    viewOilNum.setOnClickListener(null);
    viewOilNum = null;
    viewCheckImg.setOnClickListener(null);
    viewCheckImg = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewNews.setOnClickListener(null);
    viewNews = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
  }
}
