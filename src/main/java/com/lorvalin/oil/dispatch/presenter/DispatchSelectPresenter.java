/*
 * Loads one of three order lists for the dispatch screen and records pickup codes for self-pickup
 * orders. getDispatchMainData stores the list type, builds the query, picks the endpoint path from
 * the type and hands both to the model. Replies arrive in respondOrderList, saveDataSuccess,
 * respondDataFail or respondError. Only type 1 pages through its results with a dispatch_time
 * cursor and the isRefresh and isLoadMore flags; for every other type each reply replaces the
 * whole list.
 */
package com.lorvalin.oil.dispatch.presenter;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.dispatch.bean.DispatchSelectOrder;
import com.lorvalin.oil.dispatch.model.DispatchSelectModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class DispatchSelectPresenter extends PresenterManager<IDispatchSelectContect.IDispatchSelectView> implements IDispatchSelectContect.IDispatchSelectPresenter{

    private List<DispatchSelectOrder> mainBeanList;
    private boolean isRefresh;
    private boolean isLoadMore;
    private DispatchSelectModel model;
    /**
     * Cursor sent as dispatch_time. A refresh clears it to empty, and each non-empty type 1 page
     * moves it to the shopping_time of that page's last order.
     */
    private String lastReturnTime = "";
    public String searchKey = "";
    /**
     * Stored so that respondOrderList handles a reply by the type passed to the latest
     * getDispatchMainData call.
     */
    private int type;//type=0 未派单，1 已派单，2 自提货

    @Inject
    public DispatchSelectPresenter(DispatchSelectModel model){
        this.model = model;
        mainBeanList = new ArrayList<>();
    }

    public List<DispatchSelectOrder> getMainBeanList() {
        return mainBeanList;
    }

    /**
     * A refresh resets the cursor to an empty string, not to the current time.
     */
    public void getDispatchMainData(boolean isRefresh, int type){
        this.type = type;
        if (isRefresh) {
            beforeRequest();
            lastReturnTime = "";
        }
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("search_key", searchKey);
        // Types 1 and 2 add the cursor; type 0 sends only search_key.
        if (type==1){
            map.put("dispatch_time", lastReturnTime);
        } else if(type==2){
            map.put("dispatch_time", lastReturnTime);
        }
        String str;
        // Any type other than 0 or 1 falls through to the self-pickup path, so type 5 would query
        // the same list as type 2.
        if (type == 1) {
            str = "api/v1/dispatch/qry_have_dispatch_waybill.do";//已经派单订单列表
        } else if (type == 0){
            str = "api/v1/dispatch/qry_dispatch_waybill.do";//没有派单列表
        } else {
            str = "api/v1/dispatch/qry_mention_dispatch_waybill.do";//自提货列表
        }
        mView.showDialog();
        model.reqDispatchSelectData(str, map, this);
    }

    /**
     * Submits the pickup code entered for one waybill; a successful save comes back through
     * saveDataSuccess.
     */
    public void saveSelfOrder(long wayBillId, String mentionCode){
        beforeRequest();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("way_bill_id", wayBillId);
        map.put("mention_code", mentionCode);
        model.reqSaveIdData(map, this);
    }

    @Override
    public void respondOrderList(List<DispatchSelectOrder> list) {
        // Example for type 1: a refresh page [A,B] replaces the list and sets the cursor to B's
        // shopping_time; a later load-more page [C] appends to give [A,B,C] and moves the cursor
        // to C's.
        if (type == 1) {
            if (isRefresh) {
                if (mainBeanList.size() > 0) {
                    mainBeanList.clear();
                }
                mainBeanList.addAll(list);
                if (list.size() > 0) {
                    lastReturnTime = list.get(list.size()-1).order_info.shopping_time;
                }
                isRefresh = false;
                mView.setListData(mainBeanList);
            } else {
                if (list==null || list.size()==0){
                    mView.showMsg("已经到底了");
                    mView.hideDialog();
                    return;
                }
                mainBeanList.addAll(list);
                if (list.size() > 0) {
                    lastReturnTime = list.get(list.size()-1).order_info.shopping_time;
                }
                isLoadMore = false;
                mView.setListData(mainBeanList);
            }
            mView.hideDialog();
        } else {
            if (mainBeanList.size()>0){
                mainBeanList.clear();
            }
            mainBeanList.addAll(list);
            mView.setListData(mainBeanList);
            mView.hideDialog();
        }
    }

    @Override
    public void saveDataSuccess() {
        mView.hideDialog();
        mView.saveSuccess();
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
