/*
 * Calls two notice endpoints for the driver, each reporting back to the same presenter.
 * reqDriverNews loads the notice list, and upReadData posts to the set-notice-read endpoint. Both
 * calls write their subscription into one shared field, so after overlapping calls it holds
 * whichever was stored last. The list path parses the data string as an object and its notice_list
 * array into NewsNoticeBean rows. A missing or empty data object gives respondError with a fixed
 * message, while a failed request passes the subscriber's message.
 */
package com.lorvalin.oil.driver.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.customer.bean.NewsNoticeBean;
import com.lorvalin.oil.driver.presenter.IDriverNewsContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class DriverNewsModel {

    @Inject
    public DriverNewsModel() {
    }

    RetrofitManager mRetrofitManager;
    private Subscription msubscription;

    public Subscription reqDriverNews(WeakHashMap postMap, final IDriverNewsContact.IDriverNewsPresenter callBack) {

        RetrofitManager.getInstance().postSignBefore("api/v1/driver/qry_notice_list.do", postMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject t) {

                        String strData = t.getString("data");
                        if (strData != null) {

                            JSONObject jsonObject = JSON.parseObject(strData);
                            // An empty object, such as data being "{}", fails the size check and
                            // is reported the same way as a missing data field.
                            if (jsonObject != null && jsonObject.size() > 0) {
                                JSONArray orderArray = jsonObject.getJSONArray("notice_list");
                                List<NewsNoticeBean> lis = JSON.parseArray(orderArray.toJSONString(), NewsNoticeBean.class);
                                // A null list from parseArray sends no callback.
                                if (lis != null)
                                    callBack.respondNews(lis);
                            } else {
                                callBack.respondError("暂无数据");
                            }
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


    /**
     * The response body is not read; success calls respondReadNewsSuccess and failure calls
     * respondError with the subscriber's message.
     */
    public Subscription upReadData(WeakHashMap postMap, final IDriverNewsContact.IDriverNewsPresenter callBack) {

        RetrofitManager.getInstance().postSignBefore("api/v1/driver/driver/set_notice_readed.do", postMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject t) {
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
