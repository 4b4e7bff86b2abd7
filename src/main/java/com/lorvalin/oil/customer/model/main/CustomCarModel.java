/*
 * Serves the shopping-cart presenter: reqCarData loads the cart as a CarBean, and reqDelGoods
 * posts a cart change. Both go through RetrofitManager.postSignBefore with the flowableSchedulers
 * transformer. Failures from either method reach respondError with the message that BaseSubscriber
 * supplies. A single Subscription field is shared by both methods, so each call replaces what the
 * previous one stored, and each method returns the field as it stands after subscribing.
 */
package com.lorvalin.oil.customer.model.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.customer.bean.CarBean;
import com.lorvalin.oil.customer.presenter.main.ICustomCarContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class CustomCarModel {
    RetrofitManager mRetrofitManager;
    private Subscription msubscription;

    @Inject
    public CustomCarModel() {
    }

    public Subscription reqCarData(WeakHashMap map , final ICustomCarContact.ICustomCarPresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/clients/qry_client_shopping_car.do", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(
                new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject value) {
                        // fastjson yields null when "data" is missing or empty, and in that case
                        // no callback runs at all.
                        CarBean bean = JSON.parseObject(value.getString("data"),CarBean.class);
                        if(bean!=null){
                            callBack.resCarListSuccess(bean);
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

    public Subscription reqDelGoods(WeakHashMap map , final ICustomCarContact.ICustomCarPresenter callBack){
        // Posts to the same endpoint as SureOrderModel.reqSureOrder; the caller's map is the only
        // difference between the two requests.
        RetrofitManager.getInstance().postSignBefore("api/v1/clients/sub_shopping_car_info.do", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(
                new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject value) {
                        // Success is reported without reading the response.
                        callBack.resDelSuccess();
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
