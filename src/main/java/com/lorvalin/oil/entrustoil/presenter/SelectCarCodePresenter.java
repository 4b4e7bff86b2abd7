/*
 * Loads vehicle entries for the plate-number picker into one list that the activity's adapter also
 * holds. getSelectCarCodeData sends search_key to the model and passes itself as the callback. The
 * model answers through respondMainData or a failure callback, and each of those paths ends by
 * hiding the view's loading dialog.
 */
package com.lorvalin.oil.entrustoil.presenter;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.entrustoil.bean.EntrustTakePicture;
import com.lorvalin.oil.entrustoil.bean.FarpCarInfoBean;
import com.lorvalin.oil.entrustoil.model.SelectCarCodeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class SelectCarCodePresenter extends PresenterManager<IEntrustSelectCarCodeContact.IEntrustSelectCarCodeView> implements IEntrustSelectCarCodeContact.IEntrustSelectCarCodePresenter {
    private SelectCarCodeModel model;
    private List<FarpCarInfoBean> carCodeList;
    private EntrustTakePicture EntrustTpFiles;
    /**
     * Written by the activity on each text change; the first request sends it empty.
     */
    public String search_key = "";


    @Inject
    public SelectCarCodePresenter(SelectCarCodeModel model) {
        this.model = model;
        carCodeList = new ArrayList<>();
    }

    public EntrustTakePicture getEntrustTpFiles() {
        return EntrustTpFiles;
    }

    public List<FarpCarInfoBean> getCarCodeList() {
        return carCodeList;
    }

    public void getSelectCarCodeData() {
        beforeRequest();
        WeakHashMap<String, String> param = new WeakHashMap<>();
        param.put("search_key", search_key);
        model.reqCarCodeData(param, this);
    }

    @Override
    public void respondMainData(EntrustTakePicture entrustTakePicture) {
        // The response is kept for the activity's result. The list below is cleared and refilled
        // in place because the adapter holds this same instance, and assigning a new list would
        // leave the adapter on the old one.
        this.EntrustTpFiles = entrustTakePicture;
        //刷新界面数据
        carCodeList.clear();
        // Row i comes from farp_file entry i, so a row position also indexes farp_file. A null or
        // empty farp_file leaves the list empty, and the view then shows its empty label.
        if (entrustTakePicture.farp_file != null && entrustTakePicture.farp_file.size() > 0) {
            for (int i = 0; i < entrustTakePicture.farp_file.size(); i++) {
                carCodeList.add(entrustTakePicture.farp_file.get(i).farp_car_info);
            }
        }

        mView.setAdapterNotify();
        mView.hideDialog();
    }

    @Override
    public void respondDataFail(String message) {
        mView.hideDialog();
        mView.showMsg(message);
    }

    @Override
    public void respondError(String message) {
        mView.hideDialog();
        mView.showMsg(message);
    }
}
