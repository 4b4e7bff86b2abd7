/*
 * Loads a paged list of dispatch orders through the injected model and pushes the rows to the
 * view. getDispatchMainData sends order_time, order_type and search_key to the model, which
 * answers through respondMainList, respondDataFail or respondError. Paging uses lastReturnTime as
 * a cursor: a refresh resets it to the current time, and each non-empty page moves it to the
 * shopping_time of that page's last order, so the next request continues from there. The isRefresh
 * field, which the view sets through setRefresh, decides whether a reply replaces mainBeanList or
 * extends it.
 */
package com.lorvalin.oil.dispatch.presenter;

import com.example.commonlib.base.PresenterManager;
import com.example.commonlib.tools.common.TimeUtil;
import com.lorvalin.oil.dispatch.bean.DispatchMainBean;
import com.lorvalin.oil.dispatch.model.DispatchMainModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class DispatchMainPresenter extends PresenterManager<IDispatchMainContact.IDispatchMainView> implements IDispatchMainContact.IDispatchMainPresenter{

    /**
     * Holds all rows loaded so far; the same list object goes to setListData on every reply unless
     * setMainBeanList swaps it.
     */
    private List<DispatchMainBean> mainBeanList;
    private boolean isRefresh;
    private boolean isLoadMore;
    private DispatchMainModel model;
    /**
     * Cursor sent as order_time; it stays empty until the first refresh.
     */
    private String lastReturnTime = "";
    /**
     * Public so the view can set the filter text before it calls getDispatchMainData.
     */
    public String search_key = "";

    @Inject
    public DispatchMainPresenter(DispatchMainModel model){
        this.model = model;
        mainBeanList = new ArrayList<>();
    }

    /**
     * The parameter only decides whether beforeRequest runs and the cursor is reset; it does not
     * change the isRefresh field that respondMainList reads.
     */
    public void getDispatchMainData(boolean isRefresh){
        if (isRefresh) {
            beforeRequest();
            lastReturnTime = TimeUtil.getCurrentYMDHMS();
        }
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("order_time", lastReturnTime);
        // This presenter always asks for order_type 1.
        map.put("order_type", 1);
        map.put("search_key", search_key);
        mView.showDialog();
        model.reqDispatchMainData(map, this);
    }

    @Override
    public void respondMainList(List<DispatchMainBean> list) {
        // Example: with 3 rows held and a refresh page of 2 rows whose last shopping_time is T,
        // the list becomes those 2 rows and the cursor becomes T.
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
            mView.hideDialog();
        } else {
            // An empty or null page while loading more leaves the list and cursor unchanged and
            // only shows an end-of-list notice.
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
            mView.hideDialog();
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

    public List<DispatchMainBean> getMainBeanList() {
        return mainBeanList;
    }

    public void setMainBeanList(List<DispatchMainBean> mainBeanList) {
        this.mainBeanList = mainBeanList;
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
