/*
 * Connects a CheckImgActivity to its layout. The constructor looks up two image views and two text
 * views by id and stores them in the activity's fields. It also sends clicks on both text views to
 * the activity's onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.lorvalin.oil.customer.view.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.oil.R;

public class CheckImgActivity_ViewBinding<T extends CheckImgActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can still detach the click listener after the activity's own field has been
     * cleared.
     */
    private View tvEmptyView;

    private View tvEmptyTowView;

    public CheckImgActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
        target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'",TextView.class);
        tvEmptyView = view;
        // The debouncing listener drops a click that comes right after the previous one. Both text
        // views share one handler, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivImgTow = Utils.findRequiredViewAsType(source, R.id.iv_img_tow, "field 'ivImgTow'", ImageView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.tv_empty_tow, "field 'tvEmptyTow' and method 'onViewClicked'");
        target.tvEmptyTow = Utils.castView(view2, R.id.tv_empty_tow, "field 'tvEmptyTow'",TextView.class);
        tvEmptyTowView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivImg = null;
        target.tvEmpty = null;
        target.ivImgTow = null;
        target.tvEmptyTow = null;

        tvEmptyView.setOnClickListener(null);
        tvEmptyView = null;
        tvEmptyTowView.setOnClickListener(null);
        tvEmptyTowView = null;
        this.target = null;
    }
}
