/*
 * Feeds the current user's profile and saved address to its view through EntrustMeModel. It passes
 * itself as the callback, so respondInfo or respondAddrInfo runs when each request returns.
 * getMineData and getData are independent of each other. Both failure callbacks hide the dialog
 * and show the message.
 */
package com.lorvalin.oil.entrustoil.presenter;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.entrustoil.bean.EntrustMe;
import com.lorvalin.oil.entrustoil.bean.EutrstAddr;
import com.lorvalin.oil.entrustoil.model.EntrustMeModel;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class EntrustMePresenter extends PresenterManager<IEntrustMeContact.IDriverMeView> implements IEntrustMeContact.IDriverMePresenter {

    private EntrustMeModel model;
    private EntrustMe driverMine;


    @Inject
    public EntrustMePresenter(EntrustMeModel _model) {
        this.model = _model;
    }


    @Override
    public void respondInfo(EntrustMe driverMine) {
        mView.hideDialog();
        // The latest profile replaces any earlier one held here.
        this.driverMine = driverMine;
        mView.setMineInfo(driverMine);
    }

    @Override
    public void respondAddrInfo(EutrstAddr eutrstAddr) {
        mView.setAddrInfo(eutrstAddr);
        mView.hideDialog();
    }


    public void getMineData(boolean show) {
        if (show) {
            beforeRequest();
        }
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        model.reqDriverMe(params, this);
    }

    /**
     * No beforeRequest step runs here, unlike getMineData with show set, but respondAddrInfo still
     * hides the dialog.
     */
    public void getData() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        model.reqAddrData(params, this);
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
