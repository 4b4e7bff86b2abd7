/*
 * ButterKnife binding for AgreementActivity. The constructor looks up tv_agreement in the source
 * view and stores it in the activity's field, and unbind clears that field again.
 */
package com.lorvalin.oil.customer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.oil.R;

/**
 * describe:  对应AgreementActivity源文件
 */

public class AgreementActivity_ViewBinding<T extends AgreementActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AgreementActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field when the layout has no tv_agreement or
        // that view is not a TextView.
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvAgreement = null;

        this.target = null;
    }
}
