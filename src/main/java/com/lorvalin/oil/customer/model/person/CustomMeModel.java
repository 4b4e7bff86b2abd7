/*
 * Makes two signed POST requests for the customer's own page: one for the personal profile and one
 * for the editable receipt address. Each parses the response's data field with fastjson into a
 * bean and hands it to the ICustomMePresenter, or passes the error message on failure. Both
 * requests write the same msubscription field, so whichever subscription is stored last decides
 * what it holds.
 */
package com.lorvalin.oil.customer.model.person;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.customer.bean.PersonAddressBean;
import com.lorvalin.oil.customer.bean.PersonInfo;
import com.lorvalin.oil.customer.presenter.person.ICustomMeContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class CustomMeModel {
    RetrofitManager mRetrofitManager;

    /**
     * Set by the getSubscription hook of both requests, so a later request overwrites the
     * Subscription of an earlier one.
     */
    private Subscription msubscription;

    @Inject
    public CustomMeModel() {
    }

    public Subscription reqPersonInfo(WeakHashMap parmars, final ICustomMeContact.ICustomMePresenter callBack) {
        RetrofitManager.getInstance().
                postSignBefore("api/v1/clients/qry_client_mine.do", parmars)
                .compose(TransformUtils.<JSONObject>flowableSchedulers())
                .subscribe(new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject o) {
                        PersonInfo personInfo = JSONObject.parseObject(o.getString("data"), PersonInfo.class);
                        // When parsing yields null, neither respondPersonInfo nor respondError is
                        // called, so the presenter gets no callback at all for this response.
                        if (personInfo != null) {
                            callBack.respondPersonInfo(personInfo);
                        }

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
        // Returns msubscription as it stands after subscribe, which is this request's Subscription
        // only if its getSubscription hook has already run by then.
        return msubscription;
    }

    public Subscription reqGetAddress(WeakHashMap parmars, final ICustomMeContact.ICustomMePresenter callBack) {
        RetrofitManager.getInstance().
                postSignBefore("api/v1/clients/qry_receipt_addr_edit.do", parmars)
                .compose(TransformUtils.<JSONObject>flowableSchedulers())
                .subscribe(new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject o) {
                        PersonAddressBean addressBean = JSON.parseObject(o.getString("data"), PersonAddressBean.class);
                        // The same null rule as the profile request applies: a null
                        // PersonAddressBean reaches no callback.
                        if (addressBean != null) {
                            callBack.resGetAddress(addressBean);
                        }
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
        // As with reqPersonInfo, the returned value is whatever the shared field holds once
        // subscribe returns.
        return msubscription;
    }
}
