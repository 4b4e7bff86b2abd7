/*
 * Loads the saler's own profile by posting the given map to a fixed signed endpoint and passing
 * the outcome to an ISalerMeContact presenter. On success the "data" string is parsed straight
 * into a SalerMine and sent to respondInfo. A missing "data" sends the no-data message, and
 * request failures forward the server message to respondError.
 */
package com.lorvalin.oil.saler.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.saler.bean.SalerMine;
import com.lorvalin.oil.saler.presenter.ISalerMeContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class SalerMeModel {

    @Inject
    public SalerMeModel() {
    }

    RetrofitManager mRetrofitManager;
    private Subscription msubscription;

    public Subscription reqSalerMe(WeakHashMap hashMap,
                               final ISalerMeContact.ISalerMePresenter callBack) {
        RetrofitManager.getInstance().postSignBefore("api/v1/sale/qry_sale_mine.do",
                hashMap).compose(TransformUtils.flowableSchedulers()).subscribe(new BaseSubscriber(1) {
            @Override
            public void onSuccess(JSONObject data) {
                String string = data.getString("data");
                if (string != null) {
                    SalerMine salerMine = JSON.parseObject(string, SalerMine.class);
                    // A null parse result ends the callback with no presenter call.
                    if (salerMine != null) {
                        callBack.respondInfo(salerMine);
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
