/*
 * Sends the login-related requests and reports each result to an ILoginPresenter. These cover
 * verification code, password or code login, registration and password reset. Every method posts
 * its WeakHashMap of parameters through RetrofitManager.getInstance().postSignBefore and applies
 * the TransformUtils schedulers. It then subscribes a BaseSubscriber whose success and error hooks
 * call the presenter. All requests share the msubscription field, and each method returns its
 * value after subscribing.
 */
package com.lorvalin.oil.model.login;

import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.bean.login.LoginSuccessBean;
import com.lorvalin.oil.presenter.login.ILoginContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class LoginModel {
  RetrofitManager mRetrofitManager;
  /**
   * Written by every request's getSubscription hook, so overlapping requests overwrite each other
   * and it reflects only the latest one to report.
   */
  private Subscription msubscription;

  @Inject
  public LoginModel() {
  }

  // 获取验证码
  public Subscription reqGetCheckCode(WeakHashMap map, final ILoginContact.ILoginPresenter callBack) {
    RetrofitManager.getInstance().postSignBefore("api/v1/user/send_ver_code.do",map)
            .compose(TransformUtils.<JSONObject>flowableSchedulers())
            .subscribe(new BaseSubscriber<JSONObject>(1) {
              @Override
              public void onSuccess(JSONObject o) {
                // The reply content is not read; any successful reply triggers resCheckGetSuccess.
                callBack.resCheckGetSuccess();
              }

              @Override
              public void onError(int id, String msg) {
                // Errors from every request here go to the same respondError, so the presenter
                // cannot tell from the callback alone which request failed.
                callBack.respondError(msg);
              }
              @Override
              public void getSubscription(Subscription subscription) {
                msubscription = subscription;
              }
            }
            );
    return msubscription;
  }

  // 密码登录
  public Subscription reqPwdLogin(WeakHashMap params, final ILoginContact.ILoginPresenter callBack) {
    RetrofitManager.getInstance().postSignBefore("api/v1/user/login.do", params)
            .compose(TransformUtils.<JSONObject>flowableSchedulers())
            .subscribe(new BaseSubscriber<JSONObject>(1) {

              @Override
              public void onSuccess(JSONObject o) {
                // Only the data member of the reply is parsed into LoginSuccessBean.
                LoginSuccessBean testItem = JSONObject.parseObject(o.getString("data"), LoginSuccessBean.class);
                // When data parses to null, the success callback is skipped. onError is not called
                // either, so the presenter receives no callback for this reply.
                if (testItem != null) {
                  callBack.resCodeLoginSuccess(testItem);
                }
              }

              @Override
              public void onError(int id, String msg) {
                callBack.respondError(msg);
              }
              @Override
              public void getSubscription(Subscription subscription) {
                msubscription = subscription;
              }
            });
    return msubscription;
  }

  // 验证码登录
  public Subscription reqCheckCodeLogin(WeakHashMap params, final ILoginContact.ILoginPresenter callBack) {
    // Uses the same login.do endpoint as reqPwdLogin; the two differ only in the params the caller
    // puts in the map, and both report through resCodeLoginSuccess.
    RetrofitManager.getInstance().postSignBefore("api/v1/user/login.do",params)
            .compose(TransformUtils.<JSONObject>flowableSchedulers())
            .subscribe(new BaseSubscriber<JSONObject>(1) {

              @Override
              public void onSuccess(JSONObject o) {
                LoginSuccessBean testItem = JSONObject.parseObject(o.getString("data"), LoginSuccessBean.class);
                if (testItem != null) {
                  callBack.resCodeLoginSuccess(testItem);
                }
              }

              @Override
              public void onError(int id, String msg) {
                callBack.respondError(msg);
              }
              @Override
              public void getSubscription(Subscription subscription) {
                msubscription = subscription;
              }
            });
    return msubscription;
  }

  // 注册
  public Subscription reqRegister(WeakHashMap params, final ILoginContact.ILoginPresenter callBack) {
    RetrofitManager.getInstance().postSignBefore("api/v1/user/register.do", params)
            .compose(TransformUtils.<JSONObject>flowableSchedulers())
            .subscribe(new BaseSubscriber<JSONObject>(1) {
              @Override
              public void onSuccess(JSONObject o) {
                // Registration success passes no data to the presenter; only the notification is
                // sent.
                callBack.resRegisterSuccess();
              }
              @Override
              public void onError(int id, String msg) {
                callBack.respondError(msg);
              }
              @Override
              public void getSubscription(Subscription subscription) {
                msubscription = subscription;
              }
            });
    return msubscription;
  }

  // 重置密码
  public Subscription reqResetPwd(WeakHashMap params, final ILoginContact.ILoginPresenter callBack) {
    // Reset posts to findpwd.do and, like registration, ignores the reply body on success.
    RetrofitManager.getInstance().postSignBefore("api/v1/user/findpwd.do", params)
            .compose(TransformUtils.<JSONObject>flowableSchedulers())
            .subscribe(new BaseSubscriber<JSONObject>(1) {
              @Override
              public void onSuccess(JSONObject o) {
                callBack.resResetPwdSuccess();
              }

              @Override
              public void onError(int id, String msg) {
                callBack.respondError(msg);
              }
              @Override
              public void getSubscription(Subscription subscription) {
                msubscription = subscription;
              }
            });
    return msubscription;
  }

}
