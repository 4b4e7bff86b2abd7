/*
 * Contract between the login screen and its presenter. The presenter side receives request results
 * from the model, and the view side renders them and shows the code countdown.
 */
package com.lorvalin.oil.presenter.login;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.bean.login.LoginSuccessBean;

public interface ILoginContact {
    interface ILoginPresenter extends IBasePresenter {
        //获取验证码成功
        void resCheckGetSuccess();

        //注册成功
        void resRegisterSuccess();

        //登陆成功
        void resCodeLoginSuccess(LoginSuccessBean loginSuccessBean);

        // 重设密码
        void resResetPwdSuccess();
    }

    /**
     * Implemented by the screen; updateTime and againStartDowmTime are driven by LoginPresenter's
     * countdown timer.
     */
    interface ILoginView extends IBaseView {
        //注册成功返回
        void RegisterSuccess();

        //登陆返回
        void setLoginSuccess(LoginSuccessBean loginSuccessBean);

        //更新时间
        void updateTime(String time);

        //重新开始倒计时
        void againStartDowmTime();

        //重置密码成功
        void setResetPwdSuccess();

    }
}
