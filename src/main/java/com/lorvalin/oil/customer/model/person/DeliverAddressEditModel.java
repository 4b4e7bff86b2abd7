/*
 * Posts the address fields in parmars as a signed request to the receipt address endpoint on the
 * TransformUtils schedulers, and reports failures to the IDeliverPresenter through respondError. A
 * successful response is parsed into a PersonInfo that is then dropped, and this class makes no
 * success callback of its own.
 */
package com.lorvalin.oil.customer.model.person;

import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.customer.bean.PersonInfo;
import com.lorvalin.oil.customer.presenter.IDeliverContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class DeliverAddressEditModel {
    RetrofitManager mRetrofitManager;

    private Subscription msubscription;

    @Inject
    public DeliverAddressEditModel() {
    }

    public Subscription reqSaveAddressInfo(WeakHashMap parmars, final IDeliverContact.IDeliverPresenter callBack) {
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
        // Returns msubscription as set by the getSubscription hook by the time subscribe returns.
        return msubscription;
    }
}
