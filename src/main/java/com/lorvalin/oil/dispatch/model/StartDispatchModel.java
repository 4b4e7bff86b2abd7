/*
 * Requests the driver home data and maps its "warehouse_model_list" into the same
 * DispatchSelectOrder rows the order screens use. The call posts the caller's parameters to a
 * fixed driver endpoint, runs on the TransformUtils schedulers and reports to the start-dispatch
 * presenter. Rows go to respondOrderList, a missing payload or list goes to respondError with
 * "暂无数据", and transport failures go to respondError with their message.
 */
package com.lorvalin.oil.dispatch.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.dispatch.bean.DispatchSelectOrder;
import com.lorvalin.oil.dispatch.presenter.IStartDispatchContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class StartDispatchModel {

    @Inject
    public StartDispatchModel() {
    }

    RetrofitManager mRetrofitManager;
    private Subscription msubscription;

    /**
     *  api/v1/driver/qry_driver_home.do
     */
    public Subscription  reqDispatchSelectData(WeakHashMap map,
                                              IStartDispatchContact.IStartDispatchPresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/driver/qry_driver_home.do",map).compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject body) {
                        String data = body.getString("data");
                        if (data != null){
                            // An empty object or a missing "warehouse_model_list" is reported as no data.
                            JSONObject object = JSON.parseObject(data);
                            // Checks the parsed object for null before reading the key, so a
                            // payload that parses to null also lands on the no-data path.
                            JSONArray warehouseList = object == null ? null : object.getJSONArray("warehouse_model_list");
                            if (warehouseList == null) {
                                callBack.respondError("暂无数据");
                                // Returning here keeps the mapping below from running on a missing
                                // list.
                                return;
                            }
                            List<DispatchSelectOrder> dispatchSelectOrder = JSON.parseArray(warehouseList.toJSONString(), DispatchSelectOrder.class);
                            // A null mapping result calls neither respondOrderList nor
                            // respondError.
                            if (dispatchSelectOrder != null){
                                callBack.respondOrderList(dispatchSelectOrder);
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
        // The subscription is read from the field right after subscribe, so it belongs to this
        // call only if getSubscription has already fired.
        return msubscription;
    }

}
