/*
 * Drives the order list presenter: reqOrderList fetches orders as an OrderListBean, and
 * reqSureOrder and reqCancelOrder both post to the same order_operate endpoint, told apart only by
 * the map the caller supplies. Every request goes through RetrofitManager.postSignBefore with the
 * flowableSchedulers transformer and sends failures to respondError. The three methods share one
 * Subscription field, so the request that subscribed last is the one held.
 */
package com.lorvalin.oil.customer.model.main;

import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.customer.bean.OrderListBean;
import com.lorvalin.oil.customer.presenter.main.ICustomOrderContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class CustomOrderModel {
    RetrofitManager mRetrofitManager;
    /**
     * Shared by all three requests; each getSubscription call overwrites it.
     */
    private Subscription msubscription;

    @Inject
    public CustomOrderModel() {
    }

    public Subscription reqOrderList(WeakHashMap map , final ICustomOrderContact.ICustomOrderPresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/clients/qry_client_order.do", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(
                new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject value) {
                        String data = value.getString("data");
                        // Only a missing "data" string triggers the "暂无数据" error; a present string
                        // is bound and passed on even if binding yields null.
                        if(data!=null){
                            OrderListBean bean = JSONObject.parseObject(data,OrderListBean.class);
                            callBack.resOrderListSuccess(bean);
                        }else{
                            callBack.respondError("暂无数据");
                        }
                    }
                    @Override
                    public void onError(int code, String msg) {
                        // The message is forwarded as it is, and the numeric code is not passed to
                        // the presenter.
                        callBack.respondError(msg);
                    }
                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    public Subscription reqSureOrder(WeakHashMap map , final ICustomOrderContact.ICustomOrderPresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/clients/order_operate.do", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(
                new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject value) {
                        // Unlike in the list request, "data" is read here as a nested JSON object
                        // rather than as a string, and only its contract_url field is passed on.
                        callBack.sureOrderSuccess(value.getJSONObject("data").getString("contract_url"));
                    }
                    @Override
                    public void onError(int code, String msg) {
                        callBack.respondError(msg);
                    }
                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    /**
     * Works like reqSureOrder except for the callback: the response is ignored and
     * cancelOrderSuccess is called.
     */
    public Subscription reqCancelOrder(WeakHashMap map , final ICustomOrderContact.ICustomOrderPresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/clients/order_operate.do", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(
                new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject value) {
                        callBack.cancelOrderSuccess();
                    }
                    @Override
                    public void onError(int code, String msg) {
                        callBack.respondError(msg);
                    }
                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }
}
