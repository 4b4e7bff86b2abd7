/*
 * Drives a BaseSubscriber directly through onNext and onError and records which of its two
 * callbacks fired. The cases cover a reply with data, replies lacking data, an error code, text
 * that is not JSON, a network exception, and an expired login, which also opens LoginActivity.
 */
package com.example.commonlib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lorvalin.oil.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.reactivestreams.Subscription;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** How every screen's request callback reads the server's envelope. */
@RunWith(RobolectricTestRunner.class)
public class BaseSubscriberTest {
    private String success;
    private String error;

    /**
     * success keeps the data field as JSON text, and error keeps the message passed on. JUnit
     * makes a new instance for each test, so both start null.
     */
    private final BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(1) {
        @Override
        public void onSuccess(JSONObject jsonObject) {
            success = jsonObject.getString("data");
        }

        @Override
        public void onError(int code, String msg) {
            error = msg;
        }

        @Override
        public void getSubscription(Subscription s) {
        }
    };

    @Test
    public void successNeedsData() {
        subscriber.onNext(JSONObject.parseObject("{\"code\":\"success\",\"msg\":\"ok\",\"data\":{\"a\":1}}"));
        assertEquals("{\"a\":1}", success);
        assertNull(error);

        success = null;
        // A String with code success but no data field is parsed too, yet it is reported as an
        // error with 暂无数据.
        subscriber.onNext("{\"code\":\"success\",\"msg\":\"ok\"}");
        assertNull(success);
        assertEquals("暂无数据", error);
    }

    @Test
    public void failuresShowTheirMessage() {
        subscriber.onNext(JSONObject.parseObject("{\"code\":\"error\",\"msg\":\"密码错误\"}"));
        assertEquals("密码错误", error);

        // An object with neither code nor msg gets the same 暂无数据 message.
        subscriber.onNext(new JSONObject());
        assertEquals("暂无数据", error);

        subscriber.onNext("<html>");
        assertEquals("接口异常，请稍后再试", error);

        subscriber.onError(new IOException("refused"));
        assertEquals("网络异常，请稍后再试", error);
        assertNull(success);
    }

    @Test
    public void expiredTokenOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        subscriber.onNext(JSONObject.parseObject("{\"code\":\"expired\",\"msg\":\"登录已过期\"}"));
        assertEquals("登录已过期", error);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
