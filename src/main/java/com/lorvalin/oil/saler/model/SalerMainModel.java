/*
 * Fetches the saler's client list and records client visits through signed POST requests,
 * reporting results to an ISalerMainContact presenter. Each method posts its map to a fixed
 * endpoint, applies the shared scheduler transform and subscribes a BaseSubscriber. Its callbacks
 * either forward the server message to respondError or turn the reply into a presenter call. The
 * list request unwraps the "data" string into an object and its "client_list" array into
 * SalerMainBean rows. Both requests store their subscription in one shared field and return it.
 */
package com.lorvalin.oil.saler.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.saler.bean.SalerMainBean;
import com.lorvalin.oil.saler.presenter.ISalerMainContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class SalerMainModel {

    @Inject
    public SalerMainModel() {
    }

    RetrofitManager mRetrofitManager;
    private Subscription msubscription;

    public Subscription reqSalerMainData(WeakHashMap hashMap,
                               final ISalerMainContact.ISalerMainPresenter callBack) {
        RetrofitManager.getInstance().postSignBefore("api/v1/sale/qry_client_list.do",
                hashMap).compose(TransformUtils.flowableSchedulers()).subscribe(new BaseSubscriber(1) {
            @Override
            public void onSuccess(JSONObject data) {
                // The payload arrives as a string under "data"; when it is absent the no-data
                // message is sent instead.
                String string = data.getString("data");
                if (string != null) {
                    JSONObject jsonObject = JSON.parseObject(string);
                    // An object without "client_list", an empty one included, is reported as no
                    // data.
                    if (jsonObject.getJSONArray("client_list") != null) {
                        List<SalerMainBean> salerMainBeans = JSON.parseArray(jsonObject.getJSONArray("client_list").toJSONString(),
                                SalerMainBean.class);
                        // A null parse result ends the callback without notifying the presenter.
                        if (salerMainBeans != null) {
                            callBack.respondMainList(salerMainBeans);
                        }
                    } else {
                        callBack.respondError("暂无数据");
                    }
                } else {
                    callBack.respondError("暂无数据");
                }

            }

            @Override
            public void onError(int type, String msg) {
                callBack.respondError(msg);
            }

            @Override
            public void getSubscription(Subscription subscription) {
                msubscription = subscription;
            }
        });
        // Returns the shared field as it stands when subscribe returns, which is the latest
        // subscription handed over by either request.
        return msubscription;
    }

    public Subscription reqVisitClient(WeakHashMap hashMap,
                               final ISalerMainContact.ISalerMainPresenter callBack) {
        RetrofitManager.getInstance().postSignBefore("api/v1/sale/visit_client.do",
                hashMap).compose(TransformUtils.flowableSchedulers()).subscribe(new BaseSubscriber(1) {
            @Override
            public void onSuccess(JSONObject data) {
                // The reply body is not read; any success counts as a completed visit.
                callBack.respondVisitOK();
            }

            @Override
            public void onError(int type, String msg) {
                callBack.respondError(msg);
            }

            @Override
            public void getSubscription(Subscription subscription) {
                msubscription = subscription;
            }
        });
        return msubscription;
    }
}
