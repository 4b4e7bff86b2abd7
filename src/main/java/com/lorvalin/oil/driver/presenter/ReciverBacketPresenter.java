/*
 * Sends one bucket-return record to the server and turns the model's answers into view updates.
 * saveReciveBacketInfo builds a parameter map, with the three count strings parsed to ints and
 * empty ones sent as 0. It passes the map to the model with this presenter as the callback. Each
 * of the three response methods hides the dialog, then either reports success or shows the text it
 * received.
 */
package com.lorvalin.oil.driver.presenter;

import android.text.TextUtils;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.driver.model.ReciverBacketModel;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class ReciverBacketPresenter extends PresenterManager<IReciverBacketContact.IReciverBacketView> implements IReciverBacketContact.IReciverBacketPresenter {

    private ReciverBacketModel model;

    @Inject
    public ReciverBacketPresenter(ReciverBacketModel model){
        this.model = model;
    }

    public void saveReciveBacketInfo(String phoneNum,String bucketNum,String carNum,String gunNum){
        beforeRequest();
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        // Empty text becomes 0, so "" is sent as 0 and "12" as 12. Non-numeric or out-of-int-range
        // text throws NumberFormatException after beforeRequest has already run, and no request is
        // made.
        map.put("bucket_num",TextUtils.isEmpty(bucketNum) ? 0 : Integer.parseInt(bucketNum));
        map.put("phone_num",phoneNum);
        map.put("nozzle_num",TextUtils.isEmpty(gunNum) ? 0 : Integer.parseInt(gunNum));
        // The car number is sent under ibc_num and the gun number under nozzle_num. The keys do
        // not follow the parameter names.
        map.put("ibc_num",TextUtils.isEmpty(carNum) ? 0 : Integer.parseInt(carNum));
        model.reqReciverBacket(map,this);
    }


    @Override
    public void respondReciverSuccess() {
        mView.hideDialog();
        mView.saveSuccess();
    }

    @Override
    public void respondDataFail(String data) {
        mView.hideDialog();
        mView.showMsg(data);
    }

    @Override
    public void respondError(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }

}
