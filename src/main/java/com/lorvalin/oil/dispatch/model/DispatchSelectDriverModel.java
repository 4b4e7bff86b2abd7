/*
 * Drives the assign-a-driver screen with two requests that report to the same presenter.
 * reqDispatchStoreKeeper posts to the storekeeper endpoint and maps the "data" array to
 * SelectDriver items for respondDriverList. reqDispatchSelectData posts the chosen assignment and
 * signals dispatchSuccess. Both run on the TransformUtils schedulers, send transport errors to
 * respondError and store their subscription in one shared field.
 */
package com.lorvalin.oil.dispatch.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.dispatch.bean.SelectDriver;
import com.lorvalin.oil.dispatch.presenter.IDispatchSelectDriverContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class DispatchSelectDriverModel {

    @Inject
    public DispatchSelectDriverModel() {
    }

    RetrofitManager mRetrofitManager;
    /**
     * Both requests write this field, so it holds whichever subscription was delivered last.
     */
    private Subscription msubscription;


    /**
     * 请求获取司机列表
     */
    public Subscription reqDispatchStoreKeeper(WeakHashMap map,
            IDispatchSelectDriverContact.IDispatchSelectDriverPresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/dispatch/qry_dispatch_storekeeper.do",map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject body) {
                        String data = body.getString("data");
                        if (data != null){
                            // Here "data" is itself a JSON array, not an object with a list key;
                            // it is parsed, serialized again and then mapped to SelectDriver.
                            List<SelectDriver> selectDrivers = JSON.parseArray(JSON.parseArray(data).toJSONString(), SelectDriver.class);
                            // Only a missing payload reports "暂无数据"; an empty array still reaches
                            // respondDriverList as an empty list.
                            if (selectDrivers != null){
                                callBack.respondDriverList(selectDrivers);
                            }
                        } else {
                            callBack.respondError("暂无数据");
                        }

                    }

                    @Override
                    public void onError(int errorKind, String msg) {
                        callBack.respondError(msg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }


    /**
     * 请求确定分配司机
     */
    public Subscription reqDispatchSelectData(WeakHashMap map,
                                            IDispatchSelectDriverContact.IDispatchSelectDriverPresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/dispatch/dispatch_to_driver.do",map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject body) {
                            // Any success response counts as dispatched; the body is not read, so
                            // no server field can change the outcome.
                            callBack.dispatchSuccess();
                    }

                    @Override
                    public void onError(int errorKind, String msg) {
                        callBack.respondError(msg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        // As with the list request, the returned value is the shared field read right after
        // subscribe.
        return msubscription;
    }

}
