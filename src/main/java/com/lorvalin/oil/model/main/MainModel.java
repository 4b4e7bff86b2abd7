/*
 * Sends a signed POST request for a verification-code action and turns the JSON reply into calls
 * on an ILoginPresenter. The request goes through RetrofitManager's postSignBefore and the
 * schedulers from TransformUtils. It is consumed by a BaseSubscriber whose success and error hooks
 * forward to the caller and whose subscription hook stores state in this model.
 */
package com.lorvalin.oil.model.main;

import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.bean.login.LoginSuccessBean;
import com.lorvalin.oil.presenter.login.ILoginContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class MainModel {

    RetrofitManager mRetrofitManager;
    private Subscription msubscription;

    @Inject
    public MainModel() {
    }

    /**
     * 获取验证码
     */
    public Subscription reqGetCheckCode(WeakHashMap weakHashMap, ILoginContact.ILoginPresenter callBack) {
        final ILoginContact.ILoginPresenter mcallBack = callBack;
        RetrofitManager.getInstance().postSignBefore("api/v1/clients/add_to_shopping_car.do", weakHashMap)
                .compose(TransformUtils.<JSONObject>flowableSchedulers())
                .subscribe(new BaseSubscriber<JSONObject>(1) {

                    @Override
                    public void onSuccess(JSONObject s) {
                        // Only the "data" member of the reply is parsed. When parsing yields null,
                        // the presenter is not called.
                        LoginSuccessBean loginSuccessBean = JSONObject.parseObject(s.getString("data"),LoginSuccessBean.class);
                        if(loginSuccessBean!=null){
                            mcallBack.resCodeLoginSuccess(loginSuccessBean);
                        }
                    }

                    @Override
                    public void onError(int result_code, String result_msg) {
                        mcallBack.respondError(result_msg);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                });

        // Returns whatever msubscription holds when this line runs; only the getSubscription hook
        // above sets it.
        return msubscription;
    }


}
