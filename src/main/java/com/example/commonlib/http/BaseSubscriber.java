/*
 * Turns raw server responses into onSuccess or onError callbacks for a Reactive Streams
 * subscriber. onSubscribe hands the Subscription to the subclass and then requests a fixed count
 * once, so no more than that many items ever arrive. Every failure, including an upstream error,
 * reaches the subclass as onError with code -1.
 */
package com.example.commonlib.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.config.RouterPath;
import com.example.commonlib.tools.arouter.RouterUtil;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class BaseSubscriber<T> implements Subscriber<T> {

    int requestCount = 1;//订阅时向上游请求的数据条数


    public BaseSubscriber(int requestCount) {
        this.requestCount = requestCount;
    }

    @Override
    public void onSubscribe(Subscription s) {
        getSubscription(s);
        // A non-positive count makes a compliant publisher signal onError, which lands in the
        // generic network message below.
        s.request(requestCount);
    }

    @Override
    public void onNext(T t) {
        try {
            JSONObject jsonObject = t instanceof JSONObject ? (JSONObject) t : JSON.parseObject(String.valueOf(t));
            String jsonstr = jsonObject != null ? jsonObject.toJSONString() : "";
            Log.i("httpLog", jsonstr);
            if (jsonObject != null && jsonObject.size() != 0) {
                RespondBean respondBean = JSONObject.parseObject(jsonObject.toJSONString(), RespondBean.class);
                if (respondBean != null) {
                    if ("success".equals(respondBean.code)) {
                        // Example: {"code":"success","msg":"ok"} with no data field goes to
                        // onError with the no-data message, not to onSuccess.
                        if (jsonObject.getString("data")!=null) {
                            onSuccess(jsonObject);
                        } else {
                            onError(-1, "\u6682\u65e0\u6570\u636e");
                        }
                    } else {
                        onError(-1, respondBean.msg);
                        // The error callback runs before the jump to login, so the subclass sees
                        // the server message first.
                        if ("expired".equals(respondBean.code)){
                            RouterUtil.intentTo(RouterPath.LoginActivity);
                        }
                    }
                } else {
                    onError(-1, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
            } else {
                onError(-1, "\u6682\u65e0\u6570\u636e");
            }
        } catch (Exception e) {
            // The try also wraps onSuccess and onError, so an exception thrown inside a subclass
            // callback ends up here too.
            onError(-1, "\u63a5\u53e3\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            e.printStackTrace();

        }
    }


    @Override
    public void onError(Throwable t) {
        //网络异常
        onError(-1, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(JSONObject jsonObject);

    public abstract void onError(int code, String msg);

    public abstract void getSubscription(Subscription s);

}
