/*
 * Posts the caller's map to the qry_client_mine endpoint for the ICustomMePresenter, using
 * RetrofitManager.postSignBefore and the flowableSchedulers transformer. Failures are passed to
 * respondError. The Subscription delivered to getSubscription is stored and returned.
 */
package com.lorvalin.oil.customer.model.main;

import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.customer.presenter.person.ICustomMeContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class CustomMeModel {
    RetrofitManager mRetrofitManager;
    /**
     * Holds the Subscription last passed to getSubscription by the subscriber in reqGetCheckCode.
     */
    private Subscription msubscription;

    @Inject
    public CustomMeModel() {
    }

    public Subscription reqGetCheckCode(WeakHashMap map , final ICustomMeContact.ICustomMePresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/clients/qry_client_mine.do", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(
                new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject value) {
                        value.getString("data");
                    }
                    @Override
                    public void onError(int code, String msg) {
                        // The error message goes to the presenter unchanged, and the numeric code
                        // is dropped.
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
