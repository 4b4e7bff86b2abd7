/*
 * Backs the order-confirmation presenter: reqGetAddress fetches a receipt address as a
 * PersonAddressBean, and reqSureOrder submits the shopping cart. Each method posts the caller's
 * map via RetrofitManager.postSignBefore with the flowableSchedulers transformer and routes
 * failures to respondError. Both keep the delivered Subscription in one shared field and return
 * it.
 */
package com.lorvalin.oil.customer.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.customer.bean.PersonAddressBean;
import com.lorvalin.oil.customer.presenter.ISureOrderContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class SureOrderModel {

    RetrofitManager mRetrofitManager;
    /**
     * Shared by both requests; holds the subscription from the most recent getSubscription call.
     */
    private Subscription msubscription;

    @Inject
    public SureOrderModel() {
    }

    public Subscription reqGetAddress(WeakHashMap map , final ISureOrderContact.ISureOrderPresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/clients/qry_receipt_addr_edit.do", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(
                new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject value) {
                        // The "data" string is bound directly to PersonAddressBean; fastjson
                        // returns null when the text is missing or empty, and then no callback is
                        // sent.
                        PersonAddressBean bean = JSON.parseObject(value.getString("data"),PersonAddressBean.class);
                        if(bean!=null){
                            callBack.resGetAddress(bean);
                        }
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

    public Subscription reqSureOrder(WeakHashMap map , final ISureOrderContact.ISureOrderPresenter callBack){
        // Shares its endpoint with CustomCarModel.reqDelGoods, so only the map the caller builds
        // tells the two requests apart.
        RetrofitManager.getInstance().postSignBefore("api/v1/clients/sub_shopping_car_info.do", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(
                new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject value) {
                        // No field of the response is read before success is reported.
                        callBack.resCommitOrderSuccess();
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
