/*
 * Loads a client order list from an endpoint the caller chooses, posting the given map as a signed
 * request and reporting to an ISalerOrderContact presenter. A reply's "data" string is parsed into
 * an object whose "client_order_list" array becomes SalerOrderBean rows passed to
 * respondOrderList. A missing "data" or a missing array sends the no-data message, and request
 * failures forward the server message.
 */
package com.lorvalin.oil.saler.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.saler.bean.SalerOrderBean;
import com.lorvalin.oil.saler.presenter.ISalerOrderContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class SalerOrderModel {

    @Inject
    public SalerOrderModel() {
    }

    RetrofitManager mRetrofitManager;
    private Subscription msubscription;

    public Subscription reqSalerSelectData(String url,WeakHashMap hashMap,
                                    final ISalerOrderContact.ISalerSelectPresenter callBack) {
        // The path comes from the caller, so this one method serves any order query that shares
        // this reply shape.
        RetrofitManager.getInstance().postSignBefore(url,
                hashMap).compose(TransformUtils.flowableSchedulers()).subscribe(new BaseSubscriber(1) {
            @Override
            public void onSuccess(JSONObject data) {
                String string = data.getString("data");
                if (string != null) {
                    JSONObject jsonObject = JSON.parseObject(string);
                    // An object lacking "client_order_list", an empty one included, is reported
                    // as no data.
                    if (jsonObject.getJSONArray("client_order_list") != null) {
                        List<SalerOrderBean> salerOrderBeans = JSON.parseArray(jsonObject.getJSONArray("client_order_list").toJSONString(),
                                SalerOrderBean.class);
                        // A null parse result ends the callback without any presenter call.
                        if (salerOrderBeans != null) {
                            callBack.respondOrderList(salerOrderBeans);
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
        // Returns the subscription last stored by getSubscription.
        return msubscription;
    }
}
