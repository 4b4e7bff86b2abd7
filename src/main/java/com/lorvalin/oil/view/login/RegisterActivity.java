/*
 * Drives the registration form. Dagger supplies a LoginPresenter, and ButterKnife binds the form
 * views. Text watchers and the agreement checkbox keep five flags that setCommitBg reads to switch
 * the submit button on or off. Taps on the get-code link, the right title text and the submit
 * button come through onClick, which reads the trimmed field values and hands them to the
 * presenter. The presenter answers through the ILoginView callbacks, which update the code
 * countdown label, show or hide the loading dialog, show messages, or close the screen after
 * registration succeeds. Clear icons and the two agreement links are handled in onViewClicked.
 */
package com.lorvalin.oil.view.login;

import android.content.Intent;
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
import com.example.commonlib.tools.text.EditTextClearUtils;
import com.example.commonlib.widget.checkbox.SmoothCheckBox;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.bean.login.LoginSuccessBean;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;
import com.lorvalin.oil.presenter.login.ILoginContact;
import com.lorvalin.oil.presenter.login.LoginPresenter;

import javax.inject.Inject;

/**
 * 注册界面
 */

@Route(path = RouterPath.RegisterActivity)
public class RegisterActivity extends BaseActivity implements ILoginContact.ILoginView, View.OnClickListener, SmoothCheckBox.OnCheckedChangeListener {


    /**
     * Null until initInjector runs. findId calls attachView on it, so injection has to happen
     * before findId.
     */
    @Inject
    LoginPresenter presenter;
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
    @BindView(R.id.iv_login_clear_pwd)
    ImageView ivLoginClearPwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.checkbox)
    SmoothCheckBox checkbox;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.et_again_pwd)
    TextInputEditText etAgainPwd;
    @BindView(R.id.iv_again_clear_pwd)
    ImageView ivAgainClearPwd;
    @BindView(R.id.rl_again_pwd)
    RelativeLayout rlAgainPwd;

    @BindView(R.id.et_name)
    TextInputEditText etName;
    @BindView(R.id.iv_clear_name)
    ImageView ivClearName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;

    @BindView(R.id.et_invite_code)
    TextInputEditText etInviteCode;
    @BindView(R.id.iv_clear_invite_code)
    ImageView ivClearInviteCode;
    @BindView(R.id.rl_invite_code)
    RelativeLayout rlInviteCode;


    /**
     * Each of the first four flags is true while its field holds at least one character, spaces
     * included; the watchers in handleEdittextListener keep them current. isCheck mirrors the
     * checkbox. Name and invite code have no flag, so they never hold back submission.
     */
    boolean etPhoneNoNull = false;
    boolean etCodeNoNull = false;
    boolean etPwdNoNull = false;
    boolean etAgainPwdNoNull = false;
    boolean isCheck = false;

    @Override
    public void initInjector() {
        // Builds the activity component from the application-wide component and this activity's
        // module, then fills the @Inject field presenter.
        DaggerActivityComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, since it looks the bound ids up in the
        // layout just set. Before it, every bound field is null.
        setContentView(R.layout.activity_register);
        setBackIconVisibility(false);
        setRightTextVisibility(true);
        setRightText("登录");
        setBaseBackgroundColor(R.color.white);
        ButterKnife.bind(this);

    }

    @Override
    protected void findId() {
        presenter.attachView(this, this);
    }

    @Override
    protected void addOnListener() {
        // Each clear icon is paired here with the field it empties; the tap itself is handled in
        // onViewClicked. The code field has no clear icon.
        EditTextClearUtils.editTextInputOnListener(ivLoginClearPhone, etPhone);
        EditTextClearUtils.editTextInputOnListener(ivLoginClearPwd, etPwd);
        EditTextClearUtils.editTextInputOnListener(ivClearInviteCode, etInviteCode);
        EditTextClearUtils.editTextInputOnListener(ivAgainClearPwd, etAgainPwd);
        EditTextClearUtils.editTextInputOnListener(ivClearName, etName);
        checkbox.setOnCheckedChangeListener(this);
        // tv_right is the title bar's right text, labelled 登录 in loadActivityLayout. The submit
        // button gets no listener here; setCommitBg attaches one once the form is complete.
        tv_right.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        handleEdittextListener();
    }

    /**
     * edittext 监听
     */
    private void handleEdittextListener() {
        // The four watchers differ only in which flag they set. Each one calls setCommitBg after
        // every edit, so the button state follows the latest text.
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

        etAgainPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    etAgainPwdNoNull = true;
                } else {
                    etAgainPwdNoNull = false;
                }
                setCommitBg();
            }
        });
    }


    /**
     * Switches both the background and the click listener. Unless phone, code, password, repeated
     * password and checkbox are all set, the listener is removed, so taps on btnCommit do nothing.
     * Example: all four fields filled but the box unchecked leaves isCheck false, so the hint
     * background stays and the listener is null. Ticking the box calls this method again and
     * attaches the listener.
     */
    public void setCommitBg() {

        if (etPhoneNoNull && etPwdNoNull && etCodeNoNull && isCheck&& etAgainPwdNoNull) {

            btnCommit.setBackgroundResource(R.drawable.select_btn_blue);
            btnCommit.setOnClickListener(this);
        } else {
            btnCommit.setBackgroundResource(R.drawable.shape_btn_hint_blue);
            btnCommit.setOnClickListener(null);
        }

    }


    //#############  ILoginView  #######################//
    @Override
    public void setLoginSuccess(LoginSuccessBean bean) {

    }

    @Override
    public void exceptionRequest(boolean isNoData, String exception) {

    }

    @Override
    protected void exceptionAgainRequest() {
    }

    @Override
    public void setResetPwdSuccess() {

    }

    /**
     * Restores the label and reattaches the listener that updateTime removed, so the code link can
     * be tapped again.
     */
    @Override
    public void againStartDowmTime() {
        tvGetCode.setText("获取验证码");
        tvGetCode.setOnClickListener(this);
    }

    @Override
    public void updateTime(String time) {
        // Shows the seconds passed in, for example "59s后重试" for time "59". It also drops the
        // listener, so taps while this label is shown cannot request another code.
        tvGetCode.setText(time + "s后重试");
        tvGetCode.setOnClickListener(null);
    }

    @Override
    public void RegisterSuccess() {
        // finish() does not end this method, so the toast below is still raised.
        finish();
        ToastUtil("注册成功，请登录");
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void onClick(View v) {
        String phone;
        String code;
        String pwd;
        String name ;
        String inviteCode;
        String againPwd;
        switch (v.getId()) {
            case R.id.tv_get_code:
                // The trimmed phone number goes to the presenter as is; this branch does not check
                // whether it is empty.
                phone = etPhone.getText().toString().trim();
                presenter.getCheckNum(phone, 1);
                break;

            case R.id.tv_right:
                finish();
                break;

            case R.id.btn_commit:
                // This case is reached only while setCommitBg has attached the listener. Name and
                // invite code are sent even when empty.
                phone = etPhone.getText().toString().trim();
                code = etCode.getText().toString().trim();
                pwd = etPwd.getText().toString().trim();
                againPwd=etAgainPwd.getText().toString().trim();
                name = etName.getText().toString().trim();
                inviteCode=etInviteCode.getText().toString().trim();
                // Both values are trimmed first, so "abc " and "abc" count as the same password.
                // On a mismatch, the return after the toast skips toRegister.
                if(!pwd.equals(againPwd)){
                    ToastUtil("两次输入的密码不一致，请重新输入");
                    return;
                }
                presenter.toRegister(phone, code, pwd,name,inviteCode);
                break;

        }
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        // Stores the new state and re-checks the submit button, the same way the text watchers do.
        isCheck = isChecked;
        setCommitBg();
    }

    /**
     * ButterKnife sends clicks on the five clear icons and the two links here. tv_secret has no
     * field in this class and is wired only for this method.
     */
    @OnClick({R.id.iv_login_clear_phone, R.id.iv_login_clear_pwd,R.id.iv_again_clear_pwd,R.id.iv_clear_name,
            R.id.iv_clear_invite_code,R.id.tv_agreement, R.id.tv_secret})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_again_clear_pwd:
                // Each clear call takes the icon and its field together, matching the pairs set up
                // in addOnListener.
                EditTextClearUtils.clearAccountInfo(ivAgainClearPwd, etAgainPwd);
                break;
            case R.id.iv_clear_name:
                EditTextClearUtils.clearAccountInfo(ivClearName, etName);
                break;
            case R.id.iv_clear_invite_code:
                EditTextClearUtils.clearAccountInfo(ivClearInviteCode, etInviteCode);
                break;

            case R.id.iv_login_clear_phone:
                EditTextClearUtils.clearAccountInfo(ivLoginClearPhone, etPhone);
                break;
            case R.id.iv_login_clear_pwd:
                EditTextClearUtils.clearAccountInfo(ivLoginClearPwd, etPwd);
                break;
            case R.id.tv_secret:
                // Both links open SecretActivity. Only the "login" extra differs, "login" here and
                // "other" for the agreement link, so the opened screen can tell which link was
                // tapped.
                Intent intent = new Intent(this, SecretActivity.class);
                intent.putExtra("login", "login");
                startActivity(intent);
                break;

            case R.id.tv_agreement:
                Intent intent1 = new Intent(this, SecretActivity.class);
                intent1.putExtra("login", "other");
                startActivity(intent1);
                break;
        }
    }

}
