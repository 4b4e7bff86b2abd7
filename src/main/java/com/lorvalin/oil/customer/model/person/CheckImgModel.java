/*
 * Sends the given parameters as a signed POST to the receipt address endpoint through the shared
 * RetrofitManager, on the schedulers TransformUtils supplies, and reports any failure to the
 * caller's ICheckImgPresenter as a message string. On success the response's data field is parsed
 * into a PersonInfo, but the result goes no further.
 */
package com.lorvalin.oil.customer.model.person;

import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.customer.bean.PersonInfo;
import com.lorvalin.oil.customer.presenter.person.ICheckImgContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class CheckImgModel {
    RetrofitManager mRetrofitManager;

    private Subscription msubscription;

    @Inject
    public CheckImgModel() {
    }

    public Subscription reqUpImg(WeakHashMap parmars, final ICheckImgContact.ICheckImgPresenter callBack) {
        RetrofitManager.getInstance().
                postSignBefore("api/v1/clients/receipt_addr.do", parmars)
                .compose(TransformUtils.<JSONObject>flowableSchedulers())
                .subscribe(new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject o) {
                        PersonInfo personInfo = JSONObject.parseObject(o.getString("data"), PersonInfo.class);

                    }

                    @Override
                    public void onError(int s1, String s) {
                        callBack.respondError(s);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        // Returns whatever msubscription holds once subscribe returns, which is the Subscription
        // last stored by the subscriber's getSubscription hook; nothing else in this class sets
        // it.
        return msubscription;
    }
}
