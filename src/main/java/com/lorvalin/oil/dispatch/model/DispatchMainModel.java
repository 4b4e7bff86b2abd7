/*
 * Fetches the dispatcher's main-page order list: it posts the caller's parameters to a fixed
 * endpoint, switches threads with TransformUtils and reports back through the presenter callback.
 * On success the "data" string is parsed, and its "shopping_car_list" array is mapped to
 * DispatchMainBean objects and passed to respondMainList. A missing payload or list goes to
 * respondError instead, and transport failures arrive through onError with their message.
 */
package com.lorvalin.oil.dispatch.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.dispatch.bean.DispatchMainBean;
import com.lorvalin.oil.dispatch.presenter.IDispatchMainContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class DispatchMainModel {

    @Inject
    public DispatchMainModel() {
    }

    RetrofitManager mRetrofitManager;
    /**
     * Written by getSubscription and read on return; repeated calls overwrite it, so it holds only
     * the latest request's subscription.
     */
    private Subscription msubscription;

    /**
     * 请求主页面数据
     */
    public Subscription reqDispatchMainData(WeakHashMap map,
                                IDispatchMainContact.IDispatchMainPresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/dispatch/qry_client_order.do",map).compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject body) {
                        String data = body.getString("data");
                        if (data != null){
                            JSONObject object = JSON.parseObject(data);
                            // An empty object or a missing "shopping_car_list" key means no data.
                            if (object.getJSONArray("shopping_car_list")!=null){
                                // The array is serialized back to text so that fastjson can bind
                                // it to the typed list.
                                List<DispatchMainBean> dispatchMainBeans = JSON.parseArray(object.getJSONArray("shopping_car_list").toJSONString(), DispatchMainBean.class);
                                // When parsing yields null, neither callback method is called.
                                if (dispatchMainBeans != null){
                                    callBack.respondMainList(dispatchMainBeans);
                                }
                            } else {
                                callBack.respondError("暂无数据");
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
        // Returns the field as it stands after subscribe; it is this request's subscription only
        // if getSubscription has already run.
        return msubscription;
    }



}
