/*
 * Loads and saves the delivery address for the entrust flow through two POST endpoints and reports
 * the outcome to an address presenter. Each method builds a Flowable from RetrofitManager, applies
 * TransformUtils.flowableSchedulers() and subscribes a BaseSubscriber whose onSuccess reads the
 * "data" field of the response. Both methods store the subscription passed to getSubscription in
 * one shared field and return that field, so the caller gets whatever subscription was stored by
 * the time subscribe returns.
 */
package com.lorvalin.oil.entrustoil.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.entrustoil.bean.EutrstAddr;
import com.lorvalin.oil.entrustoil.presenter.IEntrustAddrContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class EntrustAddrModel {

    @Inject
    public EntrustAddrModel() {}

    RetrofitManager mRetrofitManager;
    /**
     * Shared by both requests; each later subscription replaces the earlier one.
     */
    private Subscription msubscription;

    public Subscription reqAddrData(WeakHashMap map, IEntrustAddrContact.IEntrustAddrPresenter callBack) {

        RetrofitManager.getInstance().postSignBefore( "api/v1/farp/qry_farp_addr_edit.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject requestBodyJson) {
                        // getString yields null when the response has no data key, which leads to
                        // the no-data branch.
                        String dataStr = requestBodyJson.getString("data");
                        if (dataStr != null) {
                            EutrstAddr result = JSON.parseObject(dataStr, EutrstAddr.class);
                            // A null parse result calls neither presenter callback.
                            if (result != null) {
                                callBack.respondInfo(result);
                            }
                        } else {
                            callBack.respondError("暂无数据");
                        }

                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        callBack.respondError(errMsg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });

        return msubscription;
    }

    public Subscription commitAddrData(WeakHashMap map, IEntrustAddrContact.IEntrustAddrPresenter callBack) {
        RetrofitManager.getInstance().postSignBefore( "api/v1/farp/farp_addr.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject requestBodyJson) {
                        String dataStr = requestBodyJson.getString("data");
                        // Only the presence of data is checked; its contents are discarded before
                        // respondSuccess is called.
                        if (dataStr != null) {

                            callBack.respondSuccess();
                        } else {
                            callBack.respondError("暂无数据");
                        }

                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        callBack.respondError(errMsg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });

        return msubscription;
    }
}
