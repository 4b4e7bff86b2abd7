/*
 * Keeps a paged list of entrust orders and loads pages through EntrustMainModel. The order_time of
 * the last received order serves as the cursor for the next page. Callers set the refresh or
 * load-more flag through the setters and then call getMineData. respondMainData reads and clears
 * that flag to decide whether the page replaces or extends mainList, then notifies the view.
 */
package com.lorvalin.oil.entrustoil.presenter;

import com.example.commonlib.base.PresenterManager;
import com.example.commonlib.tools.common.TimeUtil;
import com.lorvalin.oil.entrustoil.bean.EntrustMainList;
import com.lorvalin.oil.entrustoil.model.EntrustMainModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class EntrustMainPresenter extends PresenterManager<IEntrustMainContact.IEntrustMainView> implements IEntrustMainContact.IEntrustMainPresenter {
    private EntrustMainModel model;
    private List<EntrustMainList> mainList;
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * This is the paging cursor, sent as order_time. It starts at the current time and moves to
     * the last order's order_time after each non-empty page.
     */
    private String lastReturnTime = TimeUtil.getCurrentYMDHMS();//最后返回的时间
    public String searchKey = "";//搜索key


    @Inject
    public EntrustMainPresenter(EntrustMainModel _model) {
        this.model = _model;
        mainList = new ArrayList<>();
    }

    @Override
    public void respondMainData(List<EntrustMainList> farp_order_list) {
        // Refresh takes precedence if both flags are set. A null page on refresh still empties the
        // list, and an empty page leaves the cursor unchanged.
        if (isRefresh) {
            mainList.clear();
            if (farp_order_list != null) {
                //刷新到数据
                mainList.addAll(farp_order_list);
                if (farp_order_list.size() > 0) {
                    lastReturnTime = farp_order_list.get(farp_order_list.size() - 1).farp_order_info.order_time;
                }
            }
            isRefresh = false;
        } else if (isLoadMore) {
            isLoadMore = false;
            if (farp_order_list == null || farp_order_list.size() == 0) {
                mView.hideDialog();
                mView.showMsg("已经到底了");
                return;
            }
            if (farp_order_list != null) {
                mainList.addAll(farp_order_list);
                if (farp_order_list.size() > 0) {
                    lastReturnTime = farp_order_list.get(farp_order_list.size() - 1).farp_order_info.order_time;
                }
            }
        }

        mView.setAdapterNotify();
        mView.hideDialog();

    }

    public void getMineData(boolean show, int status) {
        if (show) {
            beforeRequest();
            // A shown request starts over from the present time, not from the old cursor.
            lastReturnTime = TimeUtil.getCurrentYMDHMS();
        }
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Status 0 maps to order_type 1. Every other status, for example 1 or 2, maps to 3.
        params.put("order_type", status == 0 ? 1 : 3);
        params.put("order_time", lastReturnTime);
        params.put("search_key", searchKey);

        mView.showDialog();
        model.reqDriverMainData(params, this);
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

    /**
     * Returns the live list that respondMainData clears and appends to, not a copy.
     */
    public List<EntrustMainList> getMainList() {
        return mainList;
    }

    public void setMainList(List<EntrustMainList> mainList) {
        this.mainList = mainList;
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
