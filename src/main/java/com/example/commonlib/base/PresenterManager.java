/*
 * Base presenter that drives an IBaseView through a request: beforeRequest shows the dialog only
 * while isFirstShow holds, onSuccess hides it, and onError hides it and shows the response text.
 * attachView must run before these hooks since they all call mView; onDestroy cancels the stored
 * subscription.
 */
package com.example.commonlib.base;

import android.content.Context;

import org.reactivestreams.Subscription;

/**
 * 给p层调用的,主要用于网络请求,捕获,异常等处理
 * @param <T> view层接口
 */
public class PresenterManager<T extends IBaseView> implements IPresenterManager{
    protected Context mContext;

    protected Subscription mSubscription;//用于判断是否取消订阅

    protected T mView;

    /**
     * dialog是否第一次出现
     */
    public boolean isFirstShow = true;
    protected boolean isNeedLogin = true;/*判断是否需要登录后才能的用户信息*/
    /**
     * 用于记录token值
     */
    protected String token = null;
    /**
     *用户Id,没登陆为null
     */
    protected Long userId=null;
    public void isNeedLogin(boolean need) {
        isNeedLogin = need;
    }

    /**
     * 判断dialog 是否需要一直显示
     * @param isFirstShow
     */
    public void isShowDialog(boolean isFirstShow) {
        // Passing true makes the next beforeRequest show the dialog again.
        this.isFirstShow = isFirstShow;
    }

    /**
     * context 主要用于网络请求
     * @param mContext 上下文
     * @param view view层
     */
    public void attachView(Context mContext,T view) {
        this.mContext = mContext;
        this.mView = view;
        getSessionId();
    }

    @Override
    public void onCreate() {
    }


    /**
     * 首次请求前显示dialog
     */
    @Override
    public void beforeRequest() {
        // Example: two requests in a row show the dialog once, yet onSuccess calls hideDialog
        // after each.
        if (isFirstShow) {
            mView.showDialog();
            isFirstShow = false;
        }
    }

    @Override
    public void onSuccess() {
        mView.hideDialog();
    }

    @Override
    public void onError(String response) {
        mView.hideDialog();
        mView.showMsg(response);
    }

    @Override
    public void onDestroy() {
        cancelSubscription(mSubscription);

    }

    /**
     * 取消订阅
     * @param subscription
     */
    public static void cancelSubscription(Subscription subscription) {
        // A null subscription, as when no request ran, is skipped.
        if (subscription != null) {
            subscription.cancel();
        }
    }


    /**
     * Empty hook called at the end of attachView.
     */
    public void getSessionId() {
    }


}
