/*
 * Passes stock records from EntrustMeModel on to the stock view, and starts the request that
 * produces them. getMineData hands itself to model.reqStockMe as the callback, so
 * respondEntrustStockInfo, respondDataFail or respondError is called later with the outcome. Both
 * failure callbacks hide the dialog and show the message text.
 */
package com.lorvalin.oil.entrustoil.presenter;

import android.util.Log;

import com.example.commonlib.base.PresenterManager;
import com.example.commonlib.tools.common.TimeUtil;
import com.lorvalin.oil.entrustoil.bean.EntrusStockList;
import com.lorvalin.oil.entrustoil.bean.EntrustStock;
import com.lorvalin.oil.entrustoil.model.EntrustMeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class EntrusStockPresenter extends PresenterManager<IEntrustMeContact.IEntrustStockView> implements IEntrustMeContact.IEntrustStockPresenter {

    private EntrustMeModel model;
    private List<EntrustStock> mainList;
    private boolean isRefresh;
    private boolean isLoadMore;
    private String lastReturnTime = TimeUtil.getCurrentYMDHMS();//最后返回的时间


    @Inject
    public EntrusStockPresenter(EntrustMeModel _model) {
        this.model = _model;
        mainList = new ArrayList<>();
    }

    @Override
    public void respondEntrustStockInfo(EntrusStockList farp_log_list) {
        // An empty farp_log_list is never passed on as is. One EntrustStock built from fixed
        // literal values is appended first, so the view always receives at least one entry.
        if (farp_log_list.farp_log_list.size() == 0){
            EntrustStock us = new EntrustStock();
            us.Action = "1";
            us.CreateTime = "2020-01-01 00:00:00";
            us.FarpId = "1";
            us.Remark = "备注";
            us.StorageNew ="100";
            us.StorageOld = "5";

            farp_log_list.farp_log_list.add(us);
        }
        mView.setEutrsStockInfo(farp_log_list);
    }

    public void getMineData(boolean show, int status) {
        if (show) {
            // With show set, the request is prepared through beforeRequest and the last-returned
            // time is reset to the current time before the model is called.
            beforeRequest();
            lastReturnTime = TimeUtil.getCurrentYMDHMS();
        }
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        if (model == null) {
            Log.d("这里有问题", "Model 没有初始化");
        }
        model.reqStockMe(params, this);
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
