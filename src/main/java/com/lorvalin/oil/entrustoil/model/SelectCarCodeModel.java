/*
 * Loads car data for the car-selection presenter by posting to the same photo-info endpoint that
 * the take-picture model uses and binding the data into an EntrustTakePicture. The parsed record
 * goes to respondMainData, and errors forward only errMsg through respondError. The subscription
 * from getSubscription is kept in a field and returned.
 */
package com.lorvalin.oil.entrustoil.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.entrustoil.bean.EntrustTakePicture;
import com.lorvalin.oil.entrustoil.presenter.IEntrustSelectCarCodeContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class SelectCarCodeModel {

    @Inject
    public SelectCarCodeModel() {}
    RetrofitManager mRetrofitManager;
    private Subscription msubscription;

    public Subscription reqCarCodeData(WeakHashMap map, IEntrustSelectCarCodeContact.IEntrustSelectCarCodePresenter callBack) {

        RetrofitManager.getInstance().postSignBefore( "api/v1/farp/qry_farp_photo_info.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject requestBodyJson) {
                        // When data is absent or parses to null, no callback fires, so the
                        // presenter hears nothing.
                        String dataStr = requestBodyJson.getString("data");
                        if (dataStr != null) {
                            // No SelectCarCode is built here; the car details sit in the
                            // farp_car_info of each farp_file entry.
                            EntrustTakePicture result = JSON.parseObject(dataStr, EntrustTakePicture.class);
                            if (result != null) {
                                callBack.respondMainData(result);
                            }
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
