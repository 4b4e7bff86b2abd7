/*
 * Drives the saler's profile screen. getMineData asks SalerMeModel for the profile, and the
 * callbacks hide the dialog and then either hand the parsed SalerMine to the view or show the
 * failure message.
 */
package com.lorvalin.oil.saler.presenter;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.saler.bean.SalerMine;
import com.lorvalin.oil.saler.model.SalerMeModel;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class SalerMePresenter extends PresenterManager<ISalerMeContact.ISalerMeView>
        implements ISalerMeContact.ISalerMePresenter {
    @Inject
    public SalerMePresenter(SalerMeModel model) {
        this.model = model;
    }

    private SalerMeModel model;
    /**
     * Latest profile received, replaced on each respondInfo call.
     */
    private SalerMine salerMine;


    @Override
    public void respondInfo(SalerMine saler) {
        mView.hideDialog();
        this.salerMine = saler;
        mView.setMineInfo(salerMine);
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

    public void getMineData(boolean isRefresh) {
        // Only a refresh calls beforeRequest; the request map stays empty.
        if (isRefresh) {
            beforeRequest();
        }
        WeakHashMap hashMap = new WeakHashMap();
        model.reqSalerMe(hashMap, this);
    }
}
