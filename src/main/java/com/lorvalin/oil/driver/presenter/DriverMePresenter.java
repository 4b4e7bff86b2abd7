/*
 * Loads the driver's own profile page. getMineData sends an empty map to DriverMeModel, and
 * respondInfo keeps the returned DriverMine, closes the dialog and passes the profile to the view.
 * Both failure callbacks close the dialog and show the message.
 */
package com.lorvalin.oil.driver.presenter;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.driver.bean.DriverMine;
import com.lorvalin.oil.driver.model.DriverMeModel;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class DriverMePresenter extends PresenterManager<IDriverMeContact.IDriverMeView> implements IDriverMeContact.IDriverMePresenter {

    private DriverMeModel model;
    private DriverMine driverMine;

    @Inject
    public DriverMePresenter(DriverMeModel model) {
        this.model = model;
    }

    /**
     * 获取Me页面数据
     */
    public void getMineData(boolean isFirst) {
        // beforeRequest runs only on the first load, so later reloads skip it.
        if (isFirst) {
            beforeRequest();
        }
        // The request carries no parameters; an empty map is still passed to the model.
        WeakHashMap map = new WeakHashMap();
        model.reqDriverMe(map, this);
    }

    @Override
    public void respondInfo(DriverMine driverMine) {
        mView.hideDialog();
        this.driverMine = driverMine;
        mView.setMineInfo(driverMine);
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

}
