/*
 * Serves the order-selection screen. reqDispatchSelectData takes the endpoint from the caller, so
 * the same parsing serves each category named in its doc comment; it maps "dispatch_waybill_model"
 * from the "data" object to DispatchSelectOrder rows for respondOrderList. reqSaveIdData posts the
 * self-pickup code to a fixed endpoint and calls saveDataSuccess on any success. Both share one
 * subscription field and send transport errors to respondError.
 */
package com.lorvalin.oil.dispatch.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.dispatch.bean.DispatchSelectOrder;
import com.lorvalin.oil.dispatch.presenter.IDispatchSelectContect;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class DispatchSelectModel {

    @Inject
    public DispatchSelectModel() {
    }

    RetrofitManager mRetrofitManager;
    /**
     * Both requests write this field, so after overlapping calls it holds the subscription
     * delivered last.
     */
    private Subscription msubscription;

    /**
     * 请求待选择数据 派单  已派单 数据分类显示
     */
    public Subscription reqDispatchSelectData(String url,WeakHashMap map,
                                            IDispatchSelectContect.IDispatchSelectPresenter callBack){
        // The url is used as given, so callers must pass an endpoint whose "data" object carries
        // "dispatch_waybill_model"; otherwise respondError receives "暂无数据".
        RetrofitManager.getInstance().postSignBefore(url,map).compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject body) {
                        String data = body.getString("data");
                        if (data != null){
                            JSONObject object = JSON.parseObject(data);
                            // An empty object or a missing list key reports no data.
                            if (object.getJSONArray("dispatch_waybill_model")!=null){
                                // The array is turned back into text so that fastjson can bind
                                // each element to DispatchSelectOrder, filling its nested driver,
                                // order and waybill beans.
                                List<DispatchSelectOrder> dispatchSelectOrder = JSON.parseArray(object.getJSONArray("dispatch_waybill_model").toJSONString(), DispatchSelectOrder.class);
                                // A null result sends nothing to the presenter, neither a list nor
                                // an error.
                                if (dispatchSelectOrder != null){
                                    callBack.respondOrderList(dispatchSelectOrder);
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
        return msubscription;
    }

    /**
     * 请求保存自提码
     */
    public Subscription reqSaveIdData(WeakHashMap map,
                                         IDispatchSelectContect.IDispatchSelectPresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/dispatch/sub_mention_code.do",map).compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject body) {
                        body.getString("data");
                        // Reaching onSuccess is enough to report the save; nothing in the body is
                        // checked first.
                        callBack.saveDataSuccess();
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
        // Returns the shared field as it stands after subscribe, which may belong to an earlier
        // request.
        return msubscription;
    }

}
