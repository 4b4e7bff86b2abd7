/*
 * Drives the client-list screen: it asks SalerMainModel for the list or to record a visit, and
 * turns the model's callbacks into view updates. Each list response replaces the held list
 * wholesale, passes it to the view and hides the dialog. Both failure callbacks hide the dialog
 * and show the message.
 */
package com.lorvalin.oil.saler.presenter;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.saler.bean.SalerMainBean;
import com.lorvalin.oil.saler.model.SalerMainModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class SalerMainPresenter extends PresenterManager<ISalerMainContact.ISalerMainView>
        implements ISalerMainContact.ISalerMainPresenter {

    @Inject
    public SalerMainPresenter(SalerMainModel model) {
        this.model = model;
        mainBeanList = new ArrayList<>();
    }

    /**
     * The one list instance kept for the view; respondMainList refills it in place, so a list
     * installed through setMainBeanList is the one cleared next.
     */
    private List<SalerMainBean> mainBeanList;
    private boolean isRefresh;
    private SalerMainModel model;

    @Override
    public void respondMainList(List<SalerMainBean> salerMainBeans) {
        if (mainBeanList.size() > 0) {
            mainBeanList.clear();
        }
        mainBeanList.addAll(salerMainBeans);
        if (salerMainBeans.size() > 0) {
        SalerMainBean last = salerMainBeans.get(salerMainBeans.size() - 1);
        }
        isRefresh = false;
        mView.setListData(mainBeanList);
        mView.hideDialog();
    }

    @Override
    public void respondVisitOK() {
        mView.hideDialog();
        mView.setClientVisited();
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

    public List<SalerMainBean> getMainBeanList() {
        return mainBeanList;
    }

    public void setMainBeanList(List<SalerMainBean> mainBeanList) {
        this.mainBeanList = mainBeanList;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void getSalerMainData(boolean isRefresh) {
        // Only a refresh calls beforeRequest; the request itself sends an empty map either way.
        if (isRefresh) {
            beforeRequest();
        }
        WeakHashMap hashMap = new WeakHashMap();
        model.reqSalerMainData(hashMap, this);
    }

    public void visitClient(String clientId) {
        beforeRequest();
        WeakHashMap hashMap = new WeakHashMap();
        // The visited client is identified by its id under "client_id".
        hashMap.put("client_id", clientId);
        model.reqVisitClient(hashMap, this);
    }
}
