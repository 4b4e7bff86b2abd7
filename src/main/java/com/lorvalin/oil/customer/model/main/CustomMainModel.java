/*
 * Loads the qry_client_home data and adds goods to the shopping cart for the main presenter.
 * reqMainData logs the raw "data" string under the endpoint name, binds it to MainDataJson and
 * passes a non-null result to resMainSuccess, while addGoodsCar only reports success. Both methods
 * post the caller's map via RetrofitManager.postSignBefore with the flowableSchedulers
 * transformer, send failures to respondError and store their Subscription in one shared field.
 */
package com.lorvalin.oil.customer.model.main;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.customer.bean.MainDataJson;
import com.lorvalin.oil.customer.presenter.main.ICustomMainContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class CustomMainModel {
    RetrofitManager mRetrofitManager;
    /**
     * Shared by both requests; the last subscription delivered is the one returned.
     */
    private Subscription msubscription;

    @Inject
    public CustomMainModel() {
    }

    public Subscription reqMainData(WeakHashMap map , final ICustomMainContact.ICustomMainPresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/clients/qry_client_home.do", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(
                new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject value) {
                      String data =   value.getString("data");
                        // The log tag is the endpoint path with its slashes replaced by dashes, so
                        // the raw response can be found under that tag in logcat.
                        Log.d("api-v1-clients-qry_client_home.do",data);
                      // A null binding result, as happens when "data" is missing, skips the
                      // callback.
                      MainDataJson json =   JSONObject.parseObject(data,MainDataJson.class);
                      if(json!=null){
                          callBack.resMainSuccess(json);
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

    public Subscription addGoodsCar(WeakHashMap map , final ICustomMainContact.ICustomMainPresenter callBack){
            RetrofitManager.getInstance().postSignBefore("api/v1/clients/add_to_shopping_car.do", map)
                    .compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(
                    new BaseSubscriber<JSONObject>(1) {
                        @Override
                        public void onSuccess(JSONObject value) {
                            // The add-to-cart response body is not read.
                            callBack.resAddGoodsSuccess();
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
