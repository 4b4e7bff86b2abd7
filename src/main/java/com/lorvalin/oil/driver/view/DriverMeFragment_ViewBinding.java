/*
 * Connects DriverMeFragment's @BindView fields and its onViewClicked handler to views found under
 * a root view. The constructor looks up each required view and casts it to its field type. It also
 * registers a DebouncingOnClickListener on the seven clickable views and keeps those seven in
 * private fields, so unbind can detach their listeners. unbind clears every bound field on the
 * fragment and every listener, and it can succeed only once per binding.
 */
package com.lorvalin.oil.driver.view;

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

public class DriverMeFragment_ViewBinding<T extends DriverMeFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Each of these seven fields holds one clickable view, so that unbind can remove its listener
   * after the fragment's own fields are cleared.
   */
  private View view2131231253;

  private View view2131231248;

  private View view2131231259;

  private View view2131231261;

  private View view2131230772;

  private View view2131231512;

  private View view2131231074;

  public DriverMeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error message.
    target.llMeTopItem = Utils.findRequiredViewAsType(source, R.id.ll_me_top_item, "field 'llMeTopItem'", LinearLayout.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.ivPersonHeader = Utils.findRequiredViewAsType(source, R.id.iv_person_header, "field 'ivPersonHeader'", ImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
    // Views that are both a field and a click target are found first and then cast, so a missing
    // view's error can mention both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_header_info, "field 'rlHeaderInfo' and method 'onViewClicked'");
    target.rlHeaderInfo = Utils.castView(view, R.id.rl_header_info, "field 'rlHeaderInfo'", RelativeLayout.class);
    view2131231253 = view;
    // The debouncing listener ignores further clicks until a task posted to the main thread
    // re-enables it, so a quick double tap opens the target screen once. Every click target routes
    // to the single onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMeCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_me_car_info, "field 'llMeCarInfo'", LinearLayout.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_info, "field 'rlCarInfo' and method 'onViewClicked'");
    target.rlCarInfo = Utils.castView(view, R.id.rl_car_info, "field 'rlCarInfo'", RelativeLayout.class);
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewsNum = Utils.findRequiredViewAsType(source, R.id.tv_news_num, "field 'tvNewsNum'", TextView.class);
    target.ivNewsArrow = Utils.findRequiredViewAsType(source, R.id.iv_news_arrow, "field 'ivNewsArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_news, "field 'rlNews' and method 'onViewClicked'");
    target.rlNews = Utils.castView(view, R.id.rl_news, "field 'rlNews'", RelativeLayout.class);
    view2131231259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOilNum = Utils.findRequiredViewAsType(source, R.id.tv_oil_num, "field 'tvOilNum'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivNumArrow = Utils.findRequiredViewAsType(source, R.id.iv_num_arrow, "field 'ivNumArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_oil_num, "field 'rlOilNum' and method 'onViewClicked'");
    target.rlOilNum = Utils.castView(view, R.id.rl_oil_num, "field 'rlOilNum'", RelativeLayout.class);
    view2131231261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPersonHeadItem = Utils.findRequiredViewAsType(source, R.id.rl_person_head_item, "field 'rlPersonHeadItem'", RelativeLayout.class);
    target.smartFresh = Utils.findRequiredViewAsType(source, R.id.trl_frag_me, "field 'smartFresh'", SmartRefreshLayout.class);
    target.llMeRoot = Utils.findRequiredViewAsType(source, R.id.ll_me_root, "field 'llMeRoot'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // borrow_gun, tv_quit and ll_call have no field on the fragment, so they are only looked up
    // and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.borrow_gun, "method 'onViewClicked'");
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onViewClicked'");
    view2131231512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
    view2131231074 = view;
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
    // A second unbind fails at once instead of writing to a fragment whose bindings are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view without holding on to the old
    // view hierarchy.
    target.llMeTopItem = null;
    target.ivHeadBg = null;
    target.ivPersonHeader = null;
    target.llHeader = null;
    target.tvPersonName = null;
    target.tvPersonPhone = null;
    target.rlHeaderInfo = null;
    target.llMeCarInfo = null;
    target.tvCarInfo = null;
    target.rlCarInfo = null;
    target.tvNewsNum = null;
    target.ivNewsArrow = null;
    target.rlNews = null;
    target.tvOilNum = null;
    target.tvPhone = null;
    target.ivNumArrow = null;
    target.rlOilNum = null;
    target.rlPersonHeadItem = null;
    target.smartFresh = null;
    target.llMeRoot = null;
    target.tvVersion = null;

    // Detaching the listeners drops the views' references to the fragment, which the anonymous
    // listener classes hold through target.
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    view2131231259.setOnClickListener(null);
    view2131231259 = null;
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131231512.setOnClickListener(null);
    view2131231512 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
  }
}
