/*
 * Connects a DeliveryAddrEditActivity to its layout. The constructor looks up the name, phone and
 * detail edit texts, the region text view and the commit button by id and stores them in the
 * activity's fields. Clicks on the region view and the button go to the activity's onViewClicked.
 * unbind clears those fields and both listeners, and throws if called a second time.
 */
package com.lorvalin.oil.customer.view.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.oil.R;

public class DeliveryAddrEditActivity_ViewBinding<T extends DeliveryAddrEditActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the listeners added in the constructor.
     */
    private View tvSelectDicView;

    private View btnCommitView;

    public DeliveryAddrEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        View view;
        // findRequiredView throws an exception naming the field when the id is missing from the
        // layout, so the layout has to contain every id looked up here.
        view = Utils.findRequiredView(source, R.id.tv_select_dic, "field 'tvSelectDic' and method 'onViewClicked'");
        target.tvSelectDic = Utils.castView(view, R.id.tv_select_dic, "field 'tvSelectDic'",TextView.class);
        tvSelectDicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view2, R.id.btn_commit, "field 'btnCommit'",Button.class);
        btnCommitView = view2;
        // The button shares onViewClicked with the region view. The activity's switch on the view
        // id separates the commit action from opening the picker.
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
        // A second call finds target already null and throws, so each binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etName = null;
        target.etPhone = null;
        target.tvSelectDic = null;
        target.etDetailAddress = null;
        target.btnCommit = null;

        tvSelectDicView.setOnClickListener(null);
        tvSelectDicView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        this.target = null;
    }
}
