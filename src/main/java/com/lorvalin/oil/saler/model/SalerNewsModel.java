/*
 * Fetches the saler's notice list and marks notices as read through two signed POST requests,
 * reporting to an ISalerNewsContact presenter. The list request parses the "data" string and pulls
 * its "notice_list" array into NewsNoticeBean rows for respondNewsNoticeSuccess. A missing object
 * or array sends the no-data message instead. The read request ignores the reply body and only
 * signals success. Failures from either request forward the server message to respondError, and
 * both requests keep their subscription in one shared field.
 */
package com.lorvalin.oil.saler.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.customer.bean.NewsNoticeBean;
import com.lorvalin.oil.saler.presenter.ISalerNewsContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class SalerNewsModel {

    @Inject
    public SalerNewsModel() {
    }

    RetrofitManager mRetrofitManager;
    private Subscription msubscription;

    public Subscription reqNewsData(WeakHashMap hashMap,
                                    final ISalerNewsContact.INewsNoticePresenter callBack) {
        RetrofitManager.getInstance().postSignBefore("api/v1/sale/qry_sale_notice_list.do",
                hashMap).compose(TransformUtils.flowableSchedulers()).subscribe(new BaseSubscriber(1) {
            @Override
            public void onSuccess(JSONObject data) {
                // fastjson returns null when the "data" string is missing, and the check below
                // catches that rather than failing here.
                JSONObject jsonObject = JSON.parseObject(data.getString("data"));
                // An object without "notice_list" is reported as no data too.
                if (jsonObject != null && jsonObject.getJSONArray("notice_list") != null) {
                    List<NewsNoticeBean> newsNoticeBeans = JSON.parseArray(jsonObject.getJSONArray("notice_list").toJSONString(),
                            NewsNoticeBean.class);

                    // The parsed list goes to the presenter without a null check, so an empty
                    // array arrives as an empty list, which the presenter treats as the end of
                    // paging when not refreshing.
                    callBack.respondNewsNoticeSuccess(newsNoticeBeans);
                } else {
                callBack.respondError("暂无数据");
            }
            }

            @Override
            public void onError(int type, String msg) {
                callBack.respondError(msg);
            }

            @Override
            public void getSubscription(Subscription subscription) {
                msubscription = subscription;
            }
        });
        return msubscription;
    }

    public Subscription upReadData(WeakHashMap hashMap,
                                    final ISalerNewsContact.INewsNoticePresenter callBack) {
        RetrofitManager.getInstance().postSignBefore("api/v1/sale/set_sale_notice_readed.do",
                hashMap).compose(TransformUtils.flowableSchedulers()).subscribe(new BaseSubscriber(1) {
            @Override
            public void onSuccess(JSONObject data) {
                // Success carries no data; only the callback is fired.
                callBack.respondReadNewsSuccess();
            }

            @Override
            public void onError(int type, String msg) {
                callBack.respondError(msg);
            }

            @Override
            public void getSubscription(Subscription subscription) {
                msubscription = subscription;
            }
        });
        // Returns the subscription last stored by either request's getSubscription.
        return msubscription;
    }
}
