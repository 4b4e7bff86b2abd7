/*
 * Lists the customer's orders page by page and confirms or cancels single orders. Paging uses a
 * time cursor: lastReturnTime holds the shopping_time of the last order received and is sent as
 * order_time on the next request, and a fresh load resets it to empty. The view must set isRefresh
 * or isLoadMore before requesting, because the list callback replaces or appends according to
 * those flags and clears them. Confirm and cancel read the order at a list position, so positions
 * must match orderBeanList.
 */
package com.lorvalin.oil.customer.presenter.main;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.customer.bean.OrderBean;
import com.lorvalin.oil.customer.bean.OrderListBean;
import com.lorvalin.oil.customer.model.main.CustomOrderModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class CustomOrderPresenter extends PresenterManager<ICustomOrderContact.ICustomOrderView> implements ICustomOrderContact.ICustomOrderPresenter {

    private CustomOrderModel model;
    /**
     * Shared with the view through getOrderBeanList. A refresh clears it in place, and a load-more
     * appends to it.
     */
    private List<OrderBean> orderBeanList;

    private boolean isRefresh;
    private boolean isLoadMore;
    private String lastReturnTime="";


    @Inject
    public CustomOrderPresenter(CustomOrderModel model){
        this.model=model;
        orderBeanList=new ArrayList<>();
    }

    public List<OrderBean> getOrderBeanList() {
        return orderBeanList;
    }

    public void getOrderData(boolean isBeforeRequest, int type, String serarchKey){
        // isBeforeRequest marks a fresh load and resets the cursor so paging starts over. A
        // load-more passes false and keeps the cursor.
        if (isBeforeRequest) {
            beforeRequest();
            lastReturnTime="";
        }

        // type 0 maps to order_type 1, any other type to order_type 3
        int orderType=1;
        if (type==0){
            orderType=1;
        }else {
            orderType=3;
        }

        mView.showDialog();
        WeakHashMap<String, Object> params=new WeakHashMap<>();
        // An empty order_time asks for the first page; otherwise it is the shopping_time of the
        // last order already shown.
        params.put("order_time",lastReturnTime);
        params.put("order_type",orderType);
        params.put("search_key",serarchKey);
        model.reqOrderList(params,this);
    }

    /**
     * Confirms the order at position with operate_type "confirm". position must be valid in
     * orderBeanList, or get throws.
     */
    public void sureTakeOver(int position){
        beforeRequest();
        OrderBean orderBean=orderBeanList.get(position);
        WeakHashMap<String, Object> params=new WeakHashMap<>();
        params.put("order_code",orderBean.order_code);
        params.put("operate_type","confirm");
        params.put("order_id",orderBean.order_id);
        model.reqSureOrder(params,this);
    }

    /**
     * Sends the same order_code and order_id as confirm; only operate_type "cancel" differs.
     */
    public void cancelOrder(int position){
        beforeRequest();
        OrderBean orderBean=orderBeanList.get(position);
        WeakHashMap<String, Object> params=new WeakHashMap<>();
        params.put("order_code",orderBean.order_code);
        params.put("operate_type","cancel");
        params.put("order_id",orderBean.order_id);
        model.reqCancelOrder(params,this);
    }

    @Override
    public void resOrderListSuccess(OrderListBean bean) {
        // A refresh replaces the list and moves the cursor to the last entry's shopping_time. A
        // null or empty page leaves the list empty and the cursor unchanged.
        if (isRefresh) {
            orderBeanList.clear();

            if (bean.shopping_car_list != null) {
                orderBeanList.addAll(bean.shopping_car_list);
                if (bean.shopping_car_list.size() > 0) {
                    lastReturnTime = bean.shopping_car_list.get(bean.shopping_car_list.size() - 1).shopping_time;
                }
            }
            isRefresh = false;

            mView.adapterNofity(orderBeanList);
            mView.hideDialog();

        } else if (isLoadMore) {
            // The flag is cleared before the page is handled. An empty page shows the end-of-list
            // message and leaves both list and cursor alone.
            isLoadMore = false;
            if (bean.shopping_car_list == null || bean.shopping_car_list.size() == 0) {
                mView.hideDialog();
                mView.showMsg("已经到底了");
            } else {
                if (bean.shopping_car_list != null) {
                    orderBeanList.addAll(bean.shopping_car_list);
                    if (bean.shopping_car_list.size() > 0) {
                        lastReturnTime = bean.shopping_car_list.get(bean.shopping_car_list.size() - 1).shopping_time;
                    }
                }

                mView.adapterNofity(orderBeanList);
                mView.hideDialog();
            }
        }
    }

    @Override
    public void sureOrderSuccess(String msg) {
        mView.hideDialog();
        mView.setSureOrderSuccess(msg);
    }

    @Override
    public void cancelOrderSuccess() {
        mView.hideDialog();
        mView.setCancelOrderSuccess();
    }

    /***
     *
     * 失败统一处理
     * **/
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
