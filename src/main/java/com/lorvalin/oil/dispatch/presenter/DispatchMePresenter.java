/*
 * Requests the dispatcher's own profile data from the model and hands the reply to the view.
 * getMineData sends an empty parameter map, and the model reports back through respondMe,
 * respondDataFail or respondError, each of which hides the dialog.
 */
package com.lorvalin.oil.dispatch.presenter;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.dispatch.bean.DispatchMe;
import com.lorvalin.oil.dispatch.model.DispatchMeModel;
import com.lorvalin.oil.driver.bean.DriverMine;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class DispatchMePresenter extends PresenterManager<IDispatchMeContact.IDispatchMeView> implements IDispatchMeContact.IDispatchMePresenter{

    private DriverMine driverMine;
    private DispatchMeModel model;

    @Inject
    public DispatchMePresenter(DispatchMeModel model){
        this.model = model;
    }

    public DriverMine getDriverMine() {
        return driverMine;
    }

    /**
     * isRefresh only decides whether beforeRequest runs; the request itself carries no parameters.
     */
    public void getMineData(boolean isRefresh){
        if (isRefresh){
            beforeRequest();
        }
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        model.reqDispatchMeData(map, this);
    }

    @Override
    public void respondDataFail(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }

    @Override
    public void respondError(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }

    @Override
    public void respondMe(DispatchMe loginSuccess) {
        mView.hideDialog();
        mView.setMineInfo(loginSuccess);
    }
}
