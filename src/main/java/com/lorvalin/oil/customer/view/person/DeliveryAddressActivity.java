/*
 * Shows the delivery address layout and attaches a DeliveryAddrPresenter to itself, but loads and
 * saves nothing. processData and the dialog, error and success callbacks are empty, and only
 * showMsg acts, by showing a toast. The route annotation lets other screens open it by its
 * RouterPath path instead of by class.
 */
package com.lorvalin.oil.customer.view.person;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.commonlib.config.RouterPath;
import com.example.commonlib.base.BaseActivity;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.presenter.DeliveryAddrPresenter;
import com.lorvalin.oil.customer.presenter.IDeliverContact;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;

import javax.inject.Inject;

/**
 * 收货地址
 */

@Route(path = RouterPath.DeliveryAddressActivity)
public class DeliveryAddressActivity extends BaseActivity implements IDeliverContact.IDeliverView {
    @Inject
    DeliveryAddrPresenter presenter;

    @Override
    public void initInjector() {
        // findId uses the injected presenter, so injection has to happen before it.
        DaggerActivityComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_delivery_address);
    }

    @Override
    protected void findId() {
        presenter.attachView(this, this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {

    }

    @Override
    public void exceptionRequest(boolean isNetWork, String message) {

    }

    @Override
    protected void exceptionAgainRequest() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }

    /**
     * Empty, so a save reported by the presenter leaves this screen as it is.
     */
    @Override
    public void saveSuccess() {

    }
}
