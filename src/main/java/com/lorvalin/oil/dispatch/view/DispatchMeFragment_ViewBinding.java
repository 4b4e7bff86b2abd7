/*
 * Connects DispatchMeFragment to its inflated layout. Each view is found by id, cast and stored in
 * the fragment's field, and the quit and phone views get click listeners that call onViewClicked.
 * unbind reverses this by setting the fields to null and removing those two listeners, and after
 * that the binder cannot be used again.
 */
package com.lorvalin.oil.dispatch.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

public class DispatchMeFragment_ViewBinding<T extends DispatchMeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View tvQuitView;

  private View tvPhoneView;

  public DispatchMeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: if the layout lacks any of these ids, such as ll_call, the
    // constructor throws before the later fields are set.
    target.llMeTopItem = Utils.findRequiredViewAsType(source, R.id.ll_me_top_item, "field 'llMeTopItem'", LinearLayout.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.ivPersonHeader = Utils.findRequiredViewAsType(source, R.id.iv_person_header, "field 'ivPersonHeader'", ImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
    target.rlHeaderInfo = Utils.findRequiredViewAsType(source, R.id.rl_header_info, "field 'rlHeaderInfo'", RelativeLayout.class);
    // findRequiredView followed by castView is used where the view also needs a listener, so the
    // plain view is kept for setOnClickListener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onViewClicked'");
    target.tvQuit = Utils.castView(view, R.id.tv_quit, "field 'tvQuit'", TextView.class);
    tvQuitView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap is handled as
    // one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures the constructor's target argument, not the field, so setting
        // this.target to null alone would not disconnect it.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    target.rlPersonHeadItem = Utils.findRequiredViewAsType(source, R.id.rl_person_head_item, "field 'rlPersonHeadItem'", RelativeLayout.class);
    target.trlFragMe = Utils.findRequiredViewAsType(source, R.id.trl_frag_me, "field 'trlFragMe'", SmartRefreshLayout.class);
    target.llMeRoot = Utils.findRequiredViewAsType(source, R.id.ll_me_root, "field 'llMeRoot'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llMeTopItem = null;
    target.ivHeadBg = null;
    target.ivPersonHeader = null;
    target.llHeader = null;
    target.tvPersonName = null;
    target.tvPersonPhone = null;
    target.rlHeaderInfo = null;
    target.tvQuit = null;
    target.tvPhone = null;
    target.llCall = null;
    target.rlPersonHeadItem = null;
    target.trlFragMe = null;
    target.llMeRoot = null;
    target.tvVersion = null;

    // Removing the listeners breaks the link from these views to the captured fragment, which
    // setting target to null does not do.
    tvQuitView.setOnClickListener(null);
    tvQuitView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;

    this.target = null;
  }
}
