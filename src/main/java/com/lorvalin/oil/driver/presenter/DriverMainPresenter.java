/*
 * Drives the driver's waybill list with time-cursor paging. getDriverMainInfo sends the cursor,
 * the list type and the search text to DriverMainModel, and respondMainDriver merges the reply
 * into orderLists, which the view displays. The caller sets isRefresh through setRefresh before a
 * request: when it is set, the reply replaces the list, otherwise the reply is appended as a
 * further page. lastReturnTime is the cursor. It is reset to the current time on a first load and
 * moved to the last returned order's order_time after each non-empty reply.
 */
package com.lorvalin.oil.driver.presenter;

import com.example.commonlib.base.PresenterManager;
import com.example.commonlib.tools.common.TimeUtil;
import com.lorvalin.oil.driver.bean.DriverOrderList;
import com.lorvalin.oil.driver.model.DriverMainModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class DriverMainPresenter extends PresenterManager<IDriverMainContact.IDriverMainView>
        implements IDriverMainContact.IDriverMainPresenter {

    private DriverMainModel model;
    /**
     * Paging cursor sent as waybill_time; it stays empty until the first load sets it.
     */
    private String lastReturnTime = "";
    private List<DriverOrderList> orderLists;
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Public so the caller can set the search text, which is sent with every request and defaults
     * to an empty string.
     */
    public String searchKey = "";

    @Inject
    public DriverMainPresenter(DriverMainModel model) {
        this.model = model;
        orderLists = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy, so the view holds the same object that later replies
     * change.
     */
    public List<DriverOrderList> getOrderLists() {
        return orderLists;
    }

    public void getDriverMainInfo(boolean isFirst, int currentTypePosition) {
        if (isFirst) {
            beforeRequest();
            lastReturnTime = TimeUtil.getCurrentYMDHMS();
        }
        WeakHashMap map = new WeakHashMap();
        map.put("waybill_time",lastReturnTime);
        // Sends the position plus one: tab position 0 sends waybill_type 1.
        map.put("waybill_type", currentTypePosition + 1);
        map.put("search_key",searchKey);
        // Shows the dialog on every call, later pages included; every reply path in this class
        // hides it again.
        mView.showDialog();
        model.reqDriverMainData(map, this);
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
    public void respondMainDriver(List<DriverOrderList> shipOrderLists) {
        // Refresh replaces the list. For example, with 20 rows shown, a refresh that returns 5
        // leaves 5 rows and moves the cursor to the fifth row's order_time.
        if(isRefresh()){
            if (orderLists.size() > 0) {
                orderLists.clear();
            }
            orderLists.addAll(shipOrderLists);
            if (shipOrderLists.size() > 0) {
                lastReturnTime = shipOrderLists.get(shipOrderLists.size() - 1).order_time;
            }
            setRefresh(false);
            mView.setListData(orderLists);
            mView.hideDialog();
        }else {
            // An empty page ends paging: the list and cursor keep their values and isLoadMore is
            // left unchanged.
            if(null==shipOrderLists || shipOrderLists.size()==0){
                mView.showMsg("已经到底了");
                mView.hideDialog();
                return;
            }
            orderLists.addAll(shipOrderLists);
            if (shipOrderLists.size() > 0) {
                lastReturnTime = shipOrderLists.get(shipOrderLists.size() - 1).order_time;
            }
            setLoadMore(false);
            mView.setListData(orderLists);
            mView.hideDialog();
        }
    }


    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }
}
