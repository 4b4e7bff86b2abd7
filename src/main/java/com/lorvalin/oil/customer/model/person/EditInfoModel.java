/*
 * Handles the account edit screen's two network calls: saving edited user fields and loading the
 * current account details. Both post parmars as signed requests on the TransformUtils schedulers
 * and answer through the IEditInfoPresenter. They share one msubscription field, which the most
 * recent subscription overwrites.
 */
package com.lorvalin.oil.customer.model.person;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.customer.bean.AddressInfoShow;
import com.lorvalin.oil.customer.presenter.person.IEditInfoContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class EditInfoModel {
    RetrofitManager mRetrofitManager;

    private Subscription msubscription;

    @Inject
    public EditInfoModel() {
    }

    public Subscription reqEditInfo(WeakHashMap parmars, final IEditInfoContact.IEditInfoPresenter callBack) {
        RetrofitManager.getInstance().
                postSignBefore("api/v1/clients/user_edit.do", parmars)
                .compose(TransformUtils.<JSONObject>flowableSchedulers())
                .subscribe(new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject o) {
                        // The response body is ignored here, so any successful response counts as
                        // a completed edit.
                        callBack.respondEditSuccess();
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
        // Returns msubscription after subscribe; because both requests write it, it may still hold
        // the other request's Subscription if this one's hook has not run yet.
        return msubscription;
    }

    public Subscription reqAccountInfo(WeakHashMap parmars, final IEditInfoContact.IEditInfoPresenter callBack) {
        RetrofitManager.getInstance().
                postSignBefore("api/v1/clients/qry_user_edit.do", parmars)
                .compose(TransformUtils.<JSONObject>flowableSchedulers())
                .subscribe(new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject o) {
                        // Two separate cases lead to the same fixed no-information message: a
                        // missing data field, and data that fastjson parses to null. Only a
                        // non-null AddressInfoShow reaches respondInfo, so every successful
                        // response produces exactly one callback to the presenter.
                        String data = o.getString("data");
                        if (data != null) {
                            AddressInfoShow infoShow = JSON.parseObject(data, AddressInfoShow.class);
                            if (infoShow != null) {
                                callBack.respondInfo(
                                        infoShow);
                            } else {
                                callBack.respondError("暂无相关信息");
                            }

                        } else {
                            callBack.respondError("暂无相关信息");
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
        // Same return rule as reqEditInfo: the value is whatever the shared field holds once
        // subscribe returns.
        return msubscription;
    }
}
