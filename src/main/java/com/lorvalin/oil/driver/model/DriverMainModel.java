/*
 * Fetches the driver home data and hands the presenter a list of DriverOrderList rows. The
 * response's data string is parsed as an object, and its warehouse_model_list array is
 * re-serialized and parsed into typed rows. A missing data field becomes respondError with a fixed
 * message. A failed request passes the subscriber's own message.
 */
package com.lorvalin.oil.driver.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.driver.bean.DriverOrderList;
import com.lorvalin.oil.driver.presenter.IDriverMainContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class DriverMainModel {

    @Inject
    public DriverMainModel() {
    }

    RetrofitManager mRetrofitManager;
    private Subscription msubscription;

    public Subscription reqDriverMainData(WeakHashMap postMap, final IDriverMainContact.IDriverMainPresenter callBack) {

        RetrofitManager.getInstance().postSignBefore("api/v1/driver/qry_driver_home.do", postMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject t) {

                        // getString returns null when the key is absent, which selects the no-data
                        // branch below.
                        String strData = t.getString("data");
                        if (strData != null) {
                            JSONObject jsonObject = JSON.parseObject(strData);
                            JSONArray orderArray = jsonObject.getJSONArray("warehouse_model_list");
                            List<DriverOrderList> lis = JSON.parseArray(orderArray.toJSONString(), DriverOrderList.class);


                            // If parseArray yields null, no callback is made, so the presenter
                            // hears neither success nor error for this request.
                            if (lis != null)
                                callBack.respondMainDriver(lis);
                        } else {
                            callBack.respondError("暂无数据");
                        }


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
        return msubscription;

    }
}
