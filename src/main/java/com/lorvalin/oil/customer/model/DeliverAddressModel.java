/*
 * Posts a receipt-address save request built from the caller's parameter map, then reports the
 * result to the deliver presenter through respondSaveSuccess or respondError. The request goes
 * through RetrofitManager.postSignBefore and the shared flowableSchedulers transformer. The
 * Subscription handed to getSubscription is kept in a field so the caller can get it back from
 * reqSaveAddressInfo.
 */
package com.lorvalin.oil.customer.model;

import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.customer.presenter.IDeliverContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class DeliverAddressModel {
    RetrofitManager mRetrofitManager;
    /**
     * Holds the Subscription last passed to getSubscription; reqSaveAddressInfo returns this
     * field's value.
     */
    private Subscription msubscription;

    @Inject
    public DeliverAddressModel() {
    }

    public Subscription reqSaveAddressInfo(WeakHashMap map , final IDeliverContact.IDeliverPresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/clients/receipt_addr.do", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(
                new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject value) {
                        // The response body is not read, so reaching onSuccess is enough to count
                        // as saved.
                        callBack.respondSaveSuccess();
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
