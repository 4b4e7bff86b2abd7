/*
 * Fetches the notice list and marks notices as read for the news-notice presenter, each call
 * posting the caller's map to its own endpoint through RetrofitManager.postSignBefore. reqNewsData
 * unpacks the notice_list array inside the "data" string into NewsNoticeBean objects before
 * calling back, while upReadData only signals success. Both methods store their Subscription in
 * one shared field, so a later call replaces the one kept by an earlier call, and each returns
 * that field.
 */
package com.lorvalin.oil.customer.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.customer.bean.NewsNoticeBean;
import com.lorvalin.oil.customer.presenter.INewsNoticeContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class NewNoticeModel {
    RetrofitManager mRetrofitManager;
    private Subscription msubscription;

    @Inject
    public NewNoticeModel() {
    }

    /**
     * The response's "data" field arrives as a string and is parsed a second time into a
     * JSONObject; for example data {"notice_list":[{...},{...}]} yields a two-element list.
     */
    public Subscription reqNewsData(WeakHashMap map , final INewsNoticeContact.INewsNoticePresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/clients/qry_notice_list.do", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(
                new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject value) {
                        JSONObject data = JSON.parseObject(value.getString("data"));
                        // Data without "notice_list", empty data included, is reported as no data.
                        if(data!=null && data.getJSONArray("notice_list")!=null){
                            // The array is turned back into text so that fastjson can bind each
                            // element to NewsNoticeBean.
                            List<NewsNoticeBean> lis = JSON.parseArray(data.getJSONArray("notice_list").toJSONString(),
                                    NewsNoticeBean.class);
                            callBack.respondNewsNoticeSuccess(lis);
                        }else{
                            callBack.respondError("暂无数据");
                        }
                    }
                    @Override
                    public void onError(int code, String msg) {
                        // Request failures pass the message from BaseSubscriber straight to the
                        // presenter, and the numeric code is dropped.
                        callBack.respondError(msg);
                    }
                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    public Subscription upReadData(WeakHashMap map , final INewsNoticeContact.INewsNoticePresenter callBack){
        RetrofitManager.getInstance().postSignBefore("api/v1/clients/set_notice_readed.do", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(
                new BaseSubscriber<JSONObject>(1) {
                    @Override
                    public void onSuccess(JSONObject value) {
                        // Nothing in the response is read; reaching onSuccess alone is reported as
                        // read.
                        callBack.respondReadNewsSuccess();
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
