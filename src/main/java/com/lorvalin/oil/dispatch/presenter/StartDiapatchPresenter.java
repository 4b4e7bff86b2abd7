/*
 * Loads a paged list of orders for starting a dispatch. getDispatchMainData sends the cursor as
 * waybill_time to the model, which replies through respondOrderList, respondDataFail or
 * respondError. A refresh sets the cursor to the current time, and each non-empty page moves it to
 * the shopping_time of that page's last order. The isRefresh field, which the view sets through
 * setRefresh, decides whether a reply replaces selectBeanList or extends it.
 */
package com.lorvalin.oil.dispatch.presenter;

import com.example.commonlib.base.PresenterManager;
import com.example.commonlib.tools.common.TimeUtil;
import com.lorvalin.oil.dispatch.bean.DispatchSelectOrder;
import com.lorvalin.oil.dispatch.model.StartDispatchModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class StartDiapatchPresenter extends PresenterManager<IStartDispatchContact.IStartDispatchView> implements IStartDispatchContact.IStartDispatchPresenter{


    private List<DispatchSelectOrder> selectBeanList;
    private boolean isRefresh;
    private boolean isLoadMore;
    private StartDispatchModel model;
    private String lastReturnTime = "";

    @Inject
    public StartDiapatchPresenter(StartDispatchModel model){
        this.model = model;
        selectBeanList = new ArrayList<>();
    }

    /**
     * The parameter only controls whether beforeRequest runs and whether the cursor resets; the
     * isRefresh field is left untouched.
     */
    public void getDispatchMainData(boolean isRefresh){
        if (isRefresh) {
            beforeRequest();
            lastReturnTime = TimeUtil.getCurrentYMDHMS();
        }
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("waybill_time", lastReturnTime);
        model.reqDispatchSelectData(map, this);
    }

    public List<DispatchSelectOrder> getSelectBeanList() {
        return selectBeanList;
    }

    @Override
    public void respondOrderList(List<DispatchSelectOrder> list) {
        // Hiding the dialog comes first, so it is dismissed even when the end-of-list case returns
        // early.
        mView.hideDialog();
        // Example: a refresh page [A,B] replaces the list and sets the cursor to B's
        // shopping_time; a following page [C] gives [A,B,C] with the cursor at C's.
        if (isRefresh) {
            if (selectBeanList.size()>0){
                selectBeanList.clear();
            }
            selectBeanList.addAll(list);
            if (list.size() > 0) {
                lastReturnTime = list.get(list.size()-1).order_info.shopping_time;
            }
            isRefresh = false;
            mView.setListData(selectBeanList);
        } else {
            // An empty or null load-more page keeps the current list and cursor and only shows an
            // end-of-list notice.
            if (list==null || list.size()==0){
                mView.showMsg("已经到底了");
                return;
            }
            selectBeanList.addAll(list);
            if (list.size() > 0) {
                lastReturnTime = list.get(list.size()-1).order_info.shopping_time;
            }
            isLoadMore = false;
            mView.setListData(selectBeanList);
        }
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
