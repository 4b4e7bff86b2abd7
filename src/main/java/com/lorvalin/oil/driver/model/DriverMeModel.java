/*
 * Fetches the driver's profile data and passes it to the presenter as a DriverMine parsed from the
 * response's data string. A missing data field reports a fixed no-data message through
 * respondError. A failed request reports the subscriber's message. The subscription captured by
 * getSubscription is returned to the caller.
 */
package com.lorvalin.oil.driver.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.driver.bean.DriverMine;
import com.lorvalin.oil.driver.presenter.IDriverMeContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class DriverMeModel {

    @Inject
    public DriverMeModel() {
    }

    RetrofitManager mRetrofitManager;
    private Subscription msubscription;

    public Subscription reqDriverMe(WeakHashMap postMap, final IDriverMeContact.IDriverMePresenter callBack) {

        RetrofitManager.getInstance().postSignBefore("api/v1/driver/qry_driver_mine.do", postMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject t) {
                        String strData = t.getString("data");
                        if (strData != null) {

                            // Fastjson maps the nested car_info and user_info objects into
                            // DriverMine's static inner classes by field name.
                            DriverMine driverMine = JSON.parseObject(strData, DriverMine.class);
                            // When parsing yields null, the presenter receives no callback.
                            if (driverMine != null)
                                callBack.respondInfo(driverMine);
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
