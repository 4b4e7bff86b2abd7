/*
 * Looks up each of the seven views by id under the given root and stores it in the matching
 * OilNumberActivity field. Construction fails if any view is missing or of another type. No click
 * listeners are attached, so unbind only nulls those fields and the target.
 */
package com.lorvalin.oil.customer.view.person;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.widget.recycleview.NestRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.R;

public class OilNumberActivity_ViewBinding<T extends OilNumberActivity> implements Unbinder {
  protected T target;

  public OilNumberActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_ton_num = Utils.findRequiredViewAsType(source, R.id.tv_ton_num, "field 'tv_ton_num'", TextView.class);
    target.tv_iron_num = Utils.findRequiredViewAsType(source, R.id.tv_iron_num, "field 'tv_iron_num'", TextView.class);
    target.tvOilGun = Utils.findRequiredViewAsType(source, R.id.tv_oil_gun, "field 'tvOilGun'", TextView.class);
    target.mRecycleViewSure = Utils.findRequiredViewAsType(source, R.id.m_recycle_view_sure, "field 'mRecycleViewSure'", NestRecycleView.class);
    target.mRecycleViewRecord = Utils.findRequiredViewAsType(source, R.id.m_recycle_view_record, "field 'mRecycleViewRecord'", NestRecycleView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.smartFresh = Utils.findRequiredViewAsType(source, R.id.smart_fresh, "field 'smartFresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target also marks the bound state: null means unbind has already run, so a second call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_ton_num = null;
    target.tv_iron_num = null;
    target.tvOilGun = null;
    target.mRecycleViewSure = null;
    target.mRecycleViewRecord = null;
    target.scrollView = null;
    target.smartFresh = null;

    // Clearing target last makes any later unbind hit the check above.
    this.target = null;
  }
}
