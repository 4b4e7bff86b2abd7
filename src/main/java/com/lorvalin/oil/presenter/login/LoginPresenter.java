/*
 * Validates phone, password and code input, packs valid input into a parameter map, and passes it
 * to LoginModel with this presenter as the callback. Results come back through the ILoginPresenter
 * methods, which hide the loading dialog the request method showed and forward the outcome to
 * mView. After a code is fetched, a java.util.Timer runs a once-per-second countdown on the UI
 * thread; codeCount and timer are shared by countdownTimer, clearTimer and the callbacks.
 * setmContext must be given an Activity before resCheckGetSuccess runs, because that callback
 * casts mContext to Activity.
 */
package com.lorvalin.oil.presenter.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.example.commonlib.base.PresenterManager;
import com.example.commonlib.tools.common.RegexUtils;
import com.lorvalin.oil.bean.login.LoginSuccessBean;
import com.lorvalin.oil.model.login.LoginModel;

import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class LoginPresenter extends PresenterManager<ILoginContact.ILoginView> implements ILoginContact.ILoginPresenter {

    private Timer timer;
    /**
     * Starts at 61 because each tick decrements before it displays the value. The first tick shows
     * "60" and the sixty-first shows "0"; the next tick resets the count to 61 and ends the
     * countdown.
     */
    private int codeCount = 61;
    private LoginModel model;

    @Inject
    public LoginPresenter(LoginModel loginModel) {
        model = loginModel;
    }

    //管理生命周期
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 获取验证码
     */
    public void getCheckNum(String phone, int codeType) {
        // An empty phone number and one rejected by RegexUtils.checkPhone get the same message,
        // and nothing is sent.
        if (!TextUtils.isEmpty(phone)) {
            if (RegexUtils.checkPhone(phone)) {
                mView.showDialog();
                // The keys are string literals, which stay strongly reachable, so the WeakHashMap
                // does not drop these entries.
                WeakHashMap map = new WeakHashMap();
                map.put("code_type", codeType);
                map.put("user_phone", phone);
                model.reqGetCheckCode(map, this);
            } else {
                mView.showMsg("请输入正确的手机号");
            }
        } else {
            mView.showMsg("请输入正确的手机号");
        }
    }
    /**
     * 密码登录
     */
    public void CheckPwdLogin(String phone, String pwd) {
        // The dialog is shown and the request sent only if regexCheck passes; on failure,
        // regexCheck has already shown the reason.
        if(regexCheck(phone,pwd)) {
            mView.showDialog();
            WeakHashMap map = new WeakHashMap();
            map.put("user_phone", phone);
            map.put("user_pwd", pwd);
            map.put("verify_type", "pwd");
            model.reqPwdLogin(map, this);
        }
    }

    /**
     * 免密码登录
     */
    public void checkNumLogin(String phone, String pwd){
        if(regexCheckNumLogin(phone,pwd)){
            mView.showDialog();
            WeakHashMap map = new WeakHashMap();
            map.put("user_phone", phone);
            map.put("ver_code", pwd);
            map.put("verify_type","code");
            model.reqCheckCodeLogin(map, this);
        }
    }

    /**
     * 注册
     */
    public void toRegister(String phone, String code, String pwd, String realName,String inviteCode) {
        // Only the phone and password are checked locally; the code, real name and invite code are
        // sent as given.
        if (regexCheck(phone, pwd)) {
            mView.showDialog();
            WeakHashMap map = new WeakHashMap();
            map.put("user_phone", phone);
            map.put("user_pwd", pwd);
            map.put("ver_code", code);
            map.put("real_name", realName);
            map.put("invite_code", inviteCode);
            model.reqRegister(map, this);
        }
    }

    /**
     * 重设密码
     */
    public void resentPwd(String phone, String code, String pwd) {
        // Shows the dialog and sends the phone, new password and code with no local validation
        // step.
        mView.showDialog();
        WeakHashMap map = new WeakHashMap();
        map.put("user_phone", phone);
        map.put("user_pwd", pwd);
        map.put("ver_code", code);
        model.reqResetPwd(map, this);
    }

    /**
     * 效验正则表达式（账户加密码）
     */
    private boolean regexCheck(String phone, String pwd) {
        // The length check runs before checkPhone, so an empty string fails here with the phone
        // message.
        if (phone.length() == 11) {
            if (RegexUtils.checkPhone(phone)) {
                // Accepts 6 to 15 characters: a password of length 15 passes and one of length 16
                // fails.
                if (pwd.length() >= 6 && pwd.length() < 16) {
                    return true;
                } else {
                    mView.showMsg("请输入密码6-12位的密码");
                    return false;
                }
            } else {
                mView.showMsg("请输入正确的手机号");
                return false;
            }
        } else {
            mView.showMsg("请输入正确的手机号");
            return false;
        }

    }

    /**
     * 效验正则表达式（手机号加验证码）
     */
    private boolean regexCheckNumLogin(String phone,String code){
        if(!TextUtils.isEmpty(phone)){
            if (phone.length() == 11) {
                if (RegexUtils.checkPhone(phone)) {
                    // The code must be exactly 6 characters long; its content is not checked.
                    if (code.length() == 6) {
                        return true;
                    } else {
                        mView.showMsg("请输入6位数的验证码");
                        return false;
                    }
                } else {
                    mView.showMsg("请输入正确的手机号");
                    return false;
                }
            } else {
                mView.showMsg("请输入正确的手机号");
                return false;
            }
        }else{
            mView.showMsg("请输入正确的手机号");
            return false;
        }

    }

      /**
     * 开启定时器倒计时
     */
    public void countdownTimer(final Activity activity) {
        // Cancels any running Timer first so that two countdowns never tick together. codeCount is
        // not reset here, so a restart continues from its current value.
        clearTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the Timer's background thread, so view updates are posted to
                // the Activity's UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (codeCount <= 0) {
                            mView.againStartDowmTime();
                            codeCount = 61;
                            // Resolves to the enclosing TimerTask's cancel, which stops further
                            // ticks; the Timer object stays in timer until clearTimer runs.
                            cancel();
                        } else {
                            codeCount--;
                            mView.updateTime(codeCount + "");
                        }
                    }
                });

            }
        }, 0, 1000);
    }

    /**
     * 取消定时器
     */
    public void clearTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void resCheckGetSuccess() {
        mView.hideDialog();
        // The countdown starts only after the model reports that the code request succeeded.
        countdownTimer(((Activity) mContext));
        mView.showMsg("获取验证码成功");
    }

    @Override
    public void resRegisterSuccess() {
        mView.RegisterSuccess();
        mView.hideDialog();
    }

    @Override
    public void resCodeLoginSuccess(LoginSuccessBean loginSuccessBean) {
        mView.setLoginSuccess(loginSuccessBean);
        mView.hideDialog();
    }

    @Override
    public void resResetPwdSuccess() {
        mView.hideDialog();
        mView.setResetPwdSuccess();
    }

    @Override
    public void respondDataFail(String o) {
        mView.showMsg(o);
        mView.hideDialog();
    }

    @Override
    public void respondError(String s) {
        mView.showMsg(s);
        mView.hideDialog();
    }
}
