/*
 * Handles saving a vehicle's details. saveCarInfo packs the record id, plate number and driver
 * name into a map and hands it to CarInfoModel, passing itself as the callback. The model's
 * success callback closes the dialog and tells the view the save succeeded, while both failure
 * callbacks close the dialog and show the message.
 */
package com.lorvalin.oil.driver.presenter;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.driver.model.CarInfoModel;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class CarInfoPresenter extends PresenterManager<ICarInfoContact.ICarInfoView> implements ICarInfoContact.ICarInfoPresenter {

    private CarInfoModel model;

    @Inject
    public CarInfoPresenter(CarInfoModel model) {
        this.model = model;
    }

    /**
     * 保存车辆信息
     */
    public void saveCarInfo(long car_info_id, String driver_name,String car_number) {
        // Runs the base-class preparation before the request map is built.
        beforeRequest();
        WeakHashMap map = new WeakHashMap();
        map.put("car_info_id", car_info_id);
        map.put("car_number", car_number);
        map.put("driver_name", driver_name);
        model.reqSaveCarInfo(map, this);
    }


    @Override
    public void respondSaveSuccess() {
        mView.hideDialog();
        mView.setSaveSuccess();
    }

    /**
     * Data failures and request errors are shown the same way: the dialog is closed and the
     * message is displayed.
     */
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
