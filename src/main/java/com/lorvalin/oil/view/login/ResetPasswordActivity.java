/*
 * Runs the reset-password screen, where the user enters a phone number, a verification code and a
 * new password, and the commit button works only while all three fields hold text. The injected
 * LoginPresenter gets this activity as its view and receives the get-code and submit taps. It then
 * calls back into the view methods to run the code countdown, show or hide a loading dialog, show
 * messages and close the screen on success. The three NoNull flags are written by the text
 * watchers and read together by setCommitBg.
 */
package com.lorvalin.oil.view.login;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.commonlib.config.RouterPath;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.tools.btn.NoDoubleClick;
import com.example.commonlib.tools.text.EditTextClearUtils;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.bean.login.LoginSuccessBean;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;
import com.lorvalin.oil.presenter.login.ILoginContact;
import com.lorvalin.oil.presenter.login.LoginPresenter;

import javax.inject.Inject;

@Route(path = RouterPath.ResetPasswordActivity)
public class ResetPasswordActivity extends BaseActivity implements ILoginContact.ILoginView, View.OnClickListener {
    @BindView(R.id.tv_tab_pwd)
    TextView tvTabPwd;
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.iv_login_clear_phone)
    ImageView ivLoginClearPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.et_code)
    TextInputEditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.et_pwd)
    TextInputEditText etPwd;
    @BindView(R.id.iv_reset_clear_pwd)
    ImageView ivResetClearPwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @Inject
    LoginPresenter presenter;
    /**
     * Each flag is true while its field holds at least one character, counted before any trimming.
     * All start false, and btnCommit gets no listener until a watcher turns all three true.
     */
    boolean etPhoneNoNull = false;
    boolean etCodeNoNull = false;
    boolean etPwdNoNull = false;

    @Override
    public void initInjector() {
        DaggerActivityComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_password);
        // Binds the @BindView fields and @OnClick handlers against the layout just set, so it must
        // follow setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        //关联View
        presenter.attachView(this, this);
    }

    @Override
    protected void addOnListener() {
        // Only the phone and password fields get a clear icon; the code field has none.
        EditTextClearUtils.editTextInputOnListener(ivLoginClearPhone, etPhone);
        EditTextClearUtils.editTextInputOnListener(ivResetClearPwd, etPwd);
        // tvGetCode starts clickable here; updateTime removes this listener during the countdown
        // and againStartDowmTime puts it back.
        tvGetCode.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        handleEdittextListener();
    }

    /**
     * Each watcher acts only in afterTextChanged: it records whether its field is non-empty and
     * then re-evaluates the button. For example, typing "1" into the phone field while the other
     * two are empty sets etPhoneNoNull to true but leaves the button inactive.
     */
    private void handleEdittextListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    etPhoneNoNull = true;
                } else {
                    etPhoneNoNull = false;
                }
                setCommitBg();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    etCodeNoNull = true;
                } else {
                    etCodeNoNull = false;
                }
                setCommitBg();
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    etPwdNoNull = true;
                } else {
                    etPwdNoNull = false;
                }
                setCommitBg();
            }
        });
    }

    /**
     * The button is switched by attaching or detaching this activity as its click listener, not by
     * setEnabled. While no listener is attached, taps do nothing, and the background only signals
     * the state.
     */
    public void setCommitBg() {
        if (etPhoneNoNull && etPwdNoNull && etCodeNoNull) {
            btnCommit.setBackgroundResource(R.drawable.select_btn_blue);
            btnCommit.setOnClickListener(this);
        } else {
            btnCommit.setBackgroundResource(R.drawable.shape_btn_hint_blue);
            btnCommit.setOnClickListener(null);
        }
    }

    @Override
    public void exceptionRequest(boolean requestCode, String exceptionMsg) {

    }

    @Override
    public void setLoginSuccess(LoginSuccessBean loginSuccessData) {

    }

    @Override
    protected void exceptionAgainRequest() {

    }


    /**
     * Each case pairs a clear icon with the field it clears, so adding a clear icon needs both a
     * new id here and a new case.
     */
    @OnClick({R.id.iv_login_clear_phone, R.id.iv_reset_clear_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_clear_phone:
                EditTextClearUtils.clearAccountInfo(ivLoginClearPhone, etPhone);
                break;
            case R.id.iv_reset_clear_pwd:
                EditTextClearUtils.clearAccountInfo(ivResetClearPwd, etPwd);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit://提交
                String phone = etPhone.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Only the submit request is gated by NoDoubleClick. The get-code branch instead
                // relies on updateTime removing its listener once the countdown starts.
                if (NoDoubleClick.noDoubleClick()) {
                    presenter.resentPwd(phone, code, pwd);
                }
                break;
            case R.id.tv_get_code://获取验证码
                String phoneNum = etPhone.getText().toString().trim();
                // The phone number is sent trimmed, even when empty, and the second argument is
                // passed to the presenter unchanged.
                presenter.getCheckNum(phoneNum, 3);
                break;
        }
    }


    @Override
    public void againStartDowmTime() {
        tvGetCode.setText("获取验证码");
        tvGetCode.setOnClickListener(this);
    }

    @Override
    public void updateTime(String i) {
        // Each tick shows the given value followed by the retry suffix, so updateTime("59")
        // displays "59s后重试". Clearing the listener stops new code requests until the countdown
        // ends.
        tvGetCode.setText(i + "s后重试");
        tvGetCode.setOnClickListener(null);
    }

    @Override
    public void RegisterSuccess() {
        // Both success callbacks show a toast and close the screen; they differ only in the
        // message and in whether finish comes before or after the toast.
        finish();
        ToastUtil("忘记密码重设成功，请重新登录");
    }

    @Override
    public void setResetPwdSuccess() {
        ToastUtil("密码修改成功");
        this.finish();

    }

    /**
     * The loading dialog and message callbacks hand off to BaseActivity helpers, so the presenter
     * drives them only through the view interface.
     */
    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String exceptionMsg) {
        ToastUtil(exceptionMsg);
    }
}
