/*
 * Loads returned-bucket information and confirms a bucket return for the oil number presenter.
 * Both methods post the caller's map through RetrofitManager.postSignBefore with the
 * flowableSchedulers transformer and send failures to respondError. reqOilNumberInfo binds the
 * response's "data" string to OilBucketInfo, while reqSureReturn only reports success. The two
 * share one Subscription field, so the most recent request's subscription is the one kept and
 * returned.
 */
package com.lorvalin.oil.customer.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.customer.bean.OilBucketInfo;
import com.lorvalin.oil.customer.presenter.person.IOilNumberContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class OilNumberModel {
    RetrofitManager mRetrofitManager;
    /**
     * Shared by both requests and overwritten by whichever subscription is delivered last.
     */
    private Subscription msubscription;

    @Inject
    public OilNumberModel() {
    }

    public Subscription reqOilNumberInfo(WeakHashMap map , final IOilNumberContact.IOilNumberPresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/clients/qry_returned_bucket_info.do", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(
                new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject value) {
                        // A missing "data" string takes the else branch and is reported with the
                        // fixed "暂无数据" message, with no parse attempt.
                        String data = value.getString("data");
                        if(data!=null){
                          OilBucketInfo info =   JSON.parseObject(data,OilBucketInfo.class);
                          // When the present string binds to null, neither callback runs.
                          if(info!=null){
                              callBack.resOilBucketInfo(info);
                          }
                        }else{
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

    /**
     * Sends the return confirmation; the result reaches the presenter through
     * resOilBucketReturnSuccess or respondError, not through the returned Subscription.
     */
    public Subscription reqSureReturn(WeakHashMap map , final IOilNumberContact.IOilNumberPresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/clients/returned_bucket_info.do", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(
                new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject value) {
                        // The confirmation response body is ignored, so reaching onSuccess is
                        // itself the signal.
                        callBack.resOilBucketReturnSuccess();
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
