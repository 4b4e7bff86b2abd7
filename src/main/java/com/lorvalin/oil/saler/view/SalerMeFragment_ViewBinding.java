/*
 * Connects a SalerMeFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields. It also hooks five clickable views to the
 * fragment's onViewClicked through debounced listeners. unbind reverses all of this: it nulls the
 * fragment's view fields and detaches every listener the constructor set. It must run after the
 * constructor, and only once.
 */
package com.lorvalin.oil.saler.view;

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

public class SalerMeFragment_ViewBinding<T extends SalerMeFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  protected T target;

  /**
   * Views that only carry a click listener are kept here, apart from the fragment's fields, so
   * unbind can detach listeners even from views with no fragment field.
   */
  private View rlHeaderInfoClick;

  private View rlNewsClick;

  private View rlInviteCodeClick;

  private View tvQuitClick;

  private View llCallClick;

  public SalerMeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.llMeTopItem = Utils.findRequiredViewAsType(source, R.id.ll_me_top_item, "field 'llMeTopItem'", LinearLayout.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.ivPersonHeader = Utils.findRequiredViewAsType(source, R.id.iv_person_header, "field 'ivPersonHeader'", ImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
    View view;
    // The header row needs both a field and a click handler, so it is found once as a plain View
    // and then cast; the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_header_info, "field 'rlHeaderInfo' and method 'onViewClicked'");
    target.rlHeaderInfo = Utils.castView(view, R.id.rl_header_info, "field 'rlHeaderInfo'", RelativeLayout.class);
    rlHeaderInfoClick = view;
    // DebouncingOnClickListener filters a click that follows another too closely, so a quick
    // double tap reaches onViewClicked once. onViewClicked gets the clicked view and must tell the
    // five rows apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMeInviteCode = Utils.findRequiredViewAsType(source, R.id.ll_me_invite_code, "field 'llMeInviteCode'", LinearLayout.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvNewsNum = Utils.findRequiredViewAsType(source, R.id.tv_news_num, "field 'tvNewsNum'", TextView.class);
    target.ivNewsArrow = Utils.findRequiredViewAsType(source, R.id.iv_news_arrow, "field 'ivNewsArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_news, "field 'rlNews' and method 'onViewClicked'");
    target.rlNews = Utils.castView(view, R.id.rl_news, "field 'rlNews'", RelativeLayout.class);
    rlNewsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPersonHeadItem = Utils.findRequiredViewAsType(source, R.id.rl_person_head_item, "field 'rlPersonHeadItem'", RelativeLayout.class);
    // The field smartFresh is bound to the id trl_frag_me, so renaming either side must keep this
    // pairing.
    target.smartFresh = Utils.findRequiredViewAsType(source, R.id.trl_frag_me, "field 'smartFresh'", SmartRefreshLayout.class);
    target.llMeRoot = Utils.findRequiredViewAsType(source, R.id.ll_me_root, "field 'llMeRoot'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The invite code row, the quit text and the call row have no fragment fields; they are looked
    // up only to attach a click listener.
    view = Utils.findRequiredView(source, R.id.rl_invite_code, "method 'onViewClicked'");
    rlInviteCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onViewClicked'");
    tvQuitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
    llCallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMeTopItem = null;
    target.ivHeadBg = null;
    target.ivPersonHeader = null;
    target.llHeader = null;
    target.tvPersonName = null;
    target.tvPersonPhone = null;
    target.rlHeaderInfo = null;
    target.llMeInviteCode = null;
    target.tvInviteCode = null;
    target.tvNewsNum = null;
    target.ivNewsArrow = null;
    target.rlNews = null;
    target.tvPhone = null;
    target.rlPersonHeadItem = null;
    target.smartFresh = null;
    target.llMeRoot = null;
    target.tvVersion = null;

    // Removing the listeners drops the anonymous classes' reference to target, so these views no
    // longer lead back to the fragment.
    rlHeaderInfoClick.setOnClickListener(null);
    rlHeaderInfoClick = null;
    rlNewsClick.setOnClickListener(null);
    rlNewsClick = null;
    rlInviteCodeClick.setOnClickListener(null);
    rlInviteCodeClick = null;
    tvQuitClick.setOnClickListener(null);
    tvQuitClick = null;
    llCallClick.setOnClickListener(null);
    llCallClick = null;
  }
}
