/*
 * Binds CustomSureOilPiontActivity's view fields to views in its layout. It also sends clicks on
 * the agreement text, the commit button and the ll_cb row to the activity's onViewClicked. Each
 * lookup throws if the id is missing or the view has the wrong type. unbind reverses all of it: it
 * nulls the fields, removes the listeners and marks the binding as cleared.
 */
package com.lorvalin.oil.customer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.widget.checkbox.SmoothCheckBox;
import com.lorvalin.oil.R;

/**
 * describe:  对应CustomSureOilPiontActivity源文件
 */

public class CustomSureOilPiontActivity_ViewBinding<T extends CustomSureOilPiontActivity> implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as cleared.
     */
    protected T target;

    /**
     * These keep the three views that received click listeners, so unbind can detach them after
     * the target's fields are nulled.
     */
    private View view2131231401;
    private View view2131230783;
    private View view2131231075;

    @UiThread
    public CustomSureOilPiontActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", SmoothCheckBox.class);
        // tvAgreement is both a field and a click source, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        view2131231401 = view;
        // The debouncing listener ignores further clicks until the re-enable it posts to the main
        // thread has run, which filters rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        view2131230783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_cb has no field in the activity; only its click listener is kept.
        view = Utils.findRequiredView(source, R.id.ll_cb, "method 'onViewClicked'");
        view2131231075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecycleView = null;
        target.checkbox = null;
        target.tvAgreement = null;
        target.btnCommit = null;

        // Removing the listeners drops the anonymous listeners, which each capture the target
        // activity.
        view2131231401.setOnClickListener(null);
        view2131231401 = null;
        view2131230783.setOnClickListener(null);
        view2131230783 = null;
        view2131231075.setOnClickListener(null);
        view2131231075 = null;

        this.target = null;
    }
}
