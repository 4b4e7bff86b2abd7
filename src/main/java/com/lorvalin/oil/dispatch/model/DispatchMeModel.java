/*
 * Loads the mine-page profile: it posts the caller's parameters to the mine endpoint, runs the
 * call on the schedulers from TransformUtils and hands the result to the presenter. The "data"
 * string is mapped straight to one DispatchMe object and passed to respondMe. A missing payload
 * reports "暂无数据", and transport errors pass their message to respondError.
 */
package com.lorvalin.oil.dispatch.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.dispatch.bean.DispatchMe;
import com.lorvalin.oil.dispatch.presenter.IDispatchMeContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class DispatchMeModel {

    @Inject
    public DispatchMeModel() {
    }

    RetrofitManager mRetrofitManager;
    private Subscription msubscription;

    /**
     * 请求me页面数据
     */
    public Subscription reqDispatchMeData(WeakHashMap map,
                                            IDispatchMeContact.IDispatchMePresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/dispatch/qry_dispatch_mine.do",map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject body) {
                        String data = body.getString("data");
                        if (data != null){
                            // Unlike the list models, this checks no inner key; the whole payload
                            // is the object.
                            DispatchMe dispatchMe = JSON.parseObject(data,DispatchMe.class);
                            // A null parse result skips both callbacks, so the presenter gets no
                            // response.
                            if (dispatchMe != null){
                                callBack.respondMe(dispatchMe);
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
        // Returns whatever getSubscription has stored by the time subscribe returns, which may
        // come from an earlier call.
        return msubscription;
    }

}
