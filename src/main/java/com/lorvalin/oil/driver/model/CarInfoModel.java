/*
 * Posts driver car info and reports the outcome to the presenter passed in. It calls
 * respondSaveSuccess on success and respondError with the subscriber's message on failure. The
 * request comes from RetrofitManager.postSignBefore and is composed with
 * TransformUtils.flowableSchedulers before subscribing.
 */
package com.lorvalin.oil.driver.model;

import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.driver.presenter.ICarInfoContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class CarInfoModel {

    @Inject
    public CarInfoModel() {

    }

    RetrofitManager mRetrofitManager;
    private Subscription msubscription;

    public Subscription reqSaveCarInfo(WeakHashMap postMap, final ICarInfoContact.ICarInfoPresenter callBack) {

        RetrofitManager.getInstance().postSignBefore("api/v1/driver/operate_driver_car_info.do", postMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject t) {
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
        // Returns whatever msubscription holds when subscribe returns, which is the value
        // getSubscription stored if it has run by then. The response body is never read.
        return msubscription;

    }

}
