/*
 * Loads a salesperson's client order list page by page and hands it to the view. It keeps one
 * growing list, which the view can read through getOrderBeanList. A request sends the order type
 * and an operate_time cursor to the model, which calls back respondOrderList, respondDataFail or
 * respondError on this presenter. Callers set the refresh or load-more flag through the setters
 * before requesting. respondOrderList uses the refresh flag to choose between replacing the list
 * and appending to it, and each callback ends by hiding the view's dialog.
 */
package com.lorvalin.oil.saler.presenter;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.saler.bean.SalerOrderBean;
import com.lorvalin.oil.saler.model.SalerOrderModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class SalerOrderPresenter extends PresenterManager<ISalerOrderContact.ISalerSelectView> implements ISalerOrderContact.ISalerSelectPresenter {
    private SalerOrderModel model;
    private List<SalerOrderBean> orderBeanList;
    private boolean isRefresh, isLoadMore;
    /**
     * Paging cursor: empty for the first page, otherwise the operate_time of the last item
     * received.
     */
    private String lastReturnTime = "";
    private int type;

    @Inject
    public SalerOrderPresenter(SalerOrderModel model) {
        this.model = model;
        orderBeanList = new ArrayList<>();
    }

    public List<SalerOrderBean> getOrderBeanList() {
        return orderBeanList;
    }

    /**
     * The isRefresh parameter only resets the cursor here; how the response is merged depends on
     * the field of the same name, set through setRefresh.
     */
    public void getSalerOrderData(boolean isRefresh, int type) {
        this.type = type;
        if (isRefresh) {
            beforeRequest();
            lastReturnTime = "";
        }
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("order_type", String.valueOf(type));
        params.put("operate_time", lastReturnTime);
        model.reqSalerSelectData("api/v1/sale/qry_client_order_list.do", params, this);

    }

    @Override
    public void respondOrderList(List<SalerOrderBean> bean) {
        // Refresh replaces the list. For example, a page whose last item has operate_time T makes
        // the next load-more request send T.
        if (isRefresh) {
            if (orderBeanList.size() > 0) orderBeanList.clear();
            orderBeanList.addAll(bean);
            if (bean.size() > 0) lastReturnTime = bean.get(bean.size() - 1).operate_time;
            isRefresh = false;
            mView.setListData(orderBeanList);
        } else {
            // An empty page on load-more ends paging with a toast and clears the loading state
            // before returning.
            if (bean == null || bean.size() == 0) {
                mView.showMsg("已经到底了");
                isLoadMore = false;
                mView.hideDialog();
                return;
            }
            // Appends after the existing rows, keeping the same list instance that was passed to
            // the view.
            orderBeanList.addAll(bean);
            if (bean.size() > 0) lastReturnTime = bean.get(bean.size() - 1).operate_time;
            isLoadMore = false;
            mView.setListData(orderBeanList);
        }
        mView.hideDialog();
    }

    @Override
    public void saveDataSuccess() {
        mView.hideDialog();
        mView.saveSuccess();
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

    public String getLastReturnTime() {
        return lastReturnTime;
    }

    public void setLastReturnTime(String lastReturnTime) {
        this.lastReturnTime = lastReturnTime;
    }
}
