/*
 * Posts a bucket-recovery request and reports back to the presenter. It calls
 * respondReciverSuccess on success without reading the body, and respondError with the
 * subscriber's message on failure. It composes TransformUtils.flowableSchedulers before
 * subscribing and returns the subscription captured through getSubscription.
 */
package com.lorvalin.oil.driver.model;

import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.driver.presenter.IReciverBacketContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class ReciverBacketModel {

    @Inject
    public ReciverBacketModel() {
    }

    RetrofitManager mRetrofitManager;
    private Subscription msubscription;

    public Subscription reqReciverBacket(WeakHashMap postMap, final IReciverBacketContact.IReciverBacketPresenter callBack) {

        RetrofitManager.getInstance().postSignBefore("api/v1/driver/recovery_bucket.do", postMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject t) {
                        callBack.respondReciverSuccess();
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
        // Returns the field as it stands when subscribe returns.
        return msubscription;

    }
}
