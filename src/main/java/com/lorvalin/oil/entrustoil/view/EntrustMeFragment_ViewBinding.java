/*
 * Butter Knife binding for EntrustMeFragment: the constructor looks up each annotated view in the
 * fragment's root and stores it in the matching field. It also sends clicks on five views to
 * onViewClicked. unbind reverses this by nulling the fields and removing the listeners. A binding
 * serves one bind/unbind cycle, and calling unbind a second time throws.
 */
package com.lorvalin.oil.entrustoil.view;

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

public class EntrustMeFragment_ViewBinding<T extends EntrustMeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listeners; tv_quit, ll_call and rl_oil_stock have no view
   * field in the fragment, so these references are the only hold on them.
   */
  private View rlHeaderInfoClick;
  private View rlCarInfoClick;
  private View tvQuitClick;
  private View llCallClick;
  private View rlOilStockClick;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type,
   * so a layout without any of these ids fails at bind time rather than later.
   */
  public EntrustMeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llMeTopItem = Utils.findRequiredViewAsType(source, R.id.ll_me_top_item, "field 'llMeTopItem'", LinearLayout.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.ivPersonHeader = Utils.findRequiredViewAsType(source, R.id.iv_person_header, "field 'ivPersonHeader'", ImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
    // The view is looked up once, then cast into the field and also kept for its click listener.
    view = Utils.findRequiredView(source, R.id.rl_header_info, "field 'rlHeaderInfo' and method 'onViewClicked'");
    target.rlHeaderInfo = Utils.castView(view, R.id.rl_header_info, "field 'rlHeaderInfo'", RelativeLayout.class);
    rlHeaderInfoClick = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one is handled, so a
    // double tap does not open a screen twice.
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
    rlCarInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOilNum = Utils.findRequiredViewAsType(source, R.id.tv_oil_num, "field 'tvOilNum'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivNumArrow = Utils.findRequiredViewAsType(source, R.id.iv_num_arrow, "field 'ivNumArrow'", ImageView.class);
    target.rlOilNum = Utils.findRequiredViewAsType(source, R.id.rl_oil_num, "field 'rlOilNum'", RelativeLayout.class);
    target.rlPersonHeadItem = Utils.findRequiredViewAsType(source, R.id.rl_person_head_item, "field 'rlPersonHeadItem'", RelativeLayout.class);
    target.smartFresh = Utils.findRequiredViewAsType(source, R.id.trl_frag_me, "field 'smartFresh'", SmartRefreshLayout.class);
    target.llMeRoot = Utils.findRequiredViewAsType(source, R.id.ll_me_root, "field 'llMeRoot'", LinearLayout.class);
    // Views with a click handler but no field are found only for their listeners.
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onViewClicked'");
    tvQuitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
    llCallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_oil_stock, "method 'onViewClicked'");
    rlOilStockClick = view;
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
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.tvOilNum = null;
    target.tvPhone = null;
    target.ivNumArrow = null;
    target.rlOilNum = null;
    target.rlPersonHeadItem = null;
    target.smartFresh = null;
    target.llMeRoot = null;

    // Listeners are removed from the views as well as the fields being cleared, so the views no
    // longer call back into the fragment.
    rlHeaderInfoClick.setOnClickListener(null);
    rlHeaderInfoClick = null;
    rlCarInfoClick.setOnClickListener(null);
    rlCarInfoClick = null;
    tvQuitClick.setOnClickListener(null);
    tvQuitClick = null;
    llCallClick.setOnClickListener(null);
    llCallClick = null;
    rlOilStockClick.setOnClickListener(null);
    rlOilStockClick = null;

    this.target = null;
  }
}
