/*
 * Runs the login screen. The user picks password or verification-code mode, and the submit button
 * becomes active only when the phone field and the current mode's second field are non-empty. The
 * entered values go to LoginPresenter, which answers through the ILoginView callbacks;
 * setLoginSuccess saves the session and opens a home screen chosen by role. switchPwdOrCheck and
 * the three non-empty flags are shared state: the tab clicks, switchLogin and the text watchers
 * write them, and setCommitBg reads them.
 */
package com.lorvalin.oil.view.login;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.commonlib.config.RouterPath;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.tools.animator.AnimatorUtil;
import com.example.commonlib.tools.arouter.RouterUtil;
import com.example.commonlib.tools.btn.NoDoubleClick;
import com.example.commonlib.tools.store.SharePrefrenceUtil;
import com.example.commonlib.tools.system.ActivityPageManager;
import com.example.commonlib.tools.text.EditTextClearUtils;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.MainActivity;
import com.lorvalin.oil.R;
import com.lorvalin.oil.bean.login.LoginSuccessBean;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;
import com.lorvalin.oil.presenter.login.ILoginContact;
import com.lorvalin.oil.presenter.login.LoginPresenter;
import com.lorvalin.warehouse.WarehouseMainActivity;

import javax.inject.Inject;

@Route(path = RouterPath.LoginActivity)
public class LoginActivity extends BaseActivity implements View.OnClickListener, ILoginContact.ILoginView {
    @BindView(R.id.tv_tab_pwd)
    TextView tvTabPwd;
    @BindView(R.id.tv_tab_code)
    TextView tvTabCode;
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.iv_login_clear_phone)
    ImageView ivLoginClearPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.et_pwd)
    TextInputEditText etPwd;
    @BindView(R.id.iv_login_clear_pwd)
    ImageView ivLoginClearPwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.et_code)
    TextInputEditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.tv_reset_pwd)
    TextView tvResetPwd;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_secret)
    TextView tv_secret;

    /**
     * Non-empty flags for the phone, code and password fields; kept current by the text watchers
     * and switchLogin and read only by setCommitBg.
     */
    boolean etPhoneNoNull = false;
    boolean etCodeNoNull = false;
    boolean etPwdNoNull = false;
    /**
     * Set by Dagger in initInjector; it is null before that, and findId and the click handlers use
     * it.
     */
    @Inject
    LoginPresenter presenter;
    private boolean switchPwdOrCheck = true;//true:密码登录，false:验证码登录
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime;

    @Override
    public void initInjector() {
        DaggerActivityComponent.builder().applicationComponent(AppApplication.getAppComponent())
                .activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, because the bindings look up their views in
        // the content just set; binding earlier would fail on the first missing id.
        setContentView(R.layout.activity_login);
        setBackIconVisibility(false);//设置返回键不显示
        setRightTextVisibility(true);//设置右边text显示
        setRightText("注册");
        setBaseBackgroundColor(R.color.white);//设置背景颜色
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        // Registers this activity with the presenter, which reports results through the ILoginView
        // methods at the bottom of this class.
        presenter.attachView(this, this);
    }

    @Override
    protected void addOnListener() {
        // btnCommit is not registered here; its listener is attached and removed only in
        // setCommitBg.
        tv_right.setOnClickListener(this);
        tvTabCode.setOnClickListener(this);
        tvTabPwd.setOnClickListener(this);
        ivLoginClearPhone.setOnClickListener(this);
        ivLoginClearPwd.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvResetPwd.setOnClickListener(this);
        tv_secret.setOnClickListener(this);
        EditTextClearUtils.editTextInputOnListener(ivLoginClearPhone, etPhone);//添加账号Editext的监听
        EditTextClearUtils.editTextInputOnListener(ivLoginClearPwd, etPwd);//添加密码Editext的监听
    }

    @Override
    protected void processData() {
        // Entering the login screen wipes all stored preferences, so a token or role left by an
        // earlier session is gone before the next login.
        SharePrefrenceUtil.clearAllData(this);//清除Sp里面所有的数据
        RetrofitManager.resetInit();//重新初始化Retrofit
        handleEdittextListener();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The tab cases set the mode, swap the visible input row and then
        // call switchLogin, so the button matches the new mode at once.
        switch (v.getId()) {
            case R.id.tv_tab_pwd://密码登录
                tvTabPwd.setTextColor(getResources().getColor(R.color.color_33));
                tvTabCode.setTextColor(getResources().getColor(R.color.color_99));
                toPwdLogin();
                switchPwdOrCheck = true;
                switchLogin();
                break;
            case R.id.tv_tab_code://验证码登录
                tvTabPwd.setTextColor(getResources().getColor(R.color.color_99));
                tvTabCode.setTextColor(getResources().getColor(R.color.color_33));
                switchPwdOrCheck = false;
                toCheckNumLogin();
                switchLogin();
                break;
            case R.id.tv_right://注册
                RouterUtil.intentTo("/app/register");
                break;
            case R.id.iv_login_clear_phone://清除手机号
                EditTextClearUtils.clearAccountInfo(ivLoginClearPhone, etPhone);
                break;
            case R.id.iv_login_clear_pwd://清除密码
                EditTextClearUtils.clearAccountInfo(ivLoginClearPwd, etPwd);
                break;
            case R.id.btn_commit://登录
                // All three fields are read trimmed, but only the pair for the current mode is
                // sent.
                String phone = etPhone.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // A click goes on to the presenter only when NoDoubleClick.noDoubleClick() returns
                // true.
                if (NoDoubleClick.noDoubleClick()) {
                    if (switchPwdOrCheck) {//密码登录
                        presenter.CheckPwdLogin(phone, pwd);
                    } else {//验证码登录
                        presenter.checkNumLogin(phone, code);
                    }
                }
                break;
            case R.id.tv_get_code://获取验证码
                // Sends the trimmed phone number with the fixed second argument 2; the countdown
                // that follows comes back through updateTime and againStartDowmTime.
                presenter.getCheckNum(etPhone.getText().toString().trim(), 2);
                break;
            case R.id.tv_reset_pwd://忘记密码
                RouterUtil.intentTo("/app/resetpassword");
                break;
            case R.id.tv_secret:
                Intent intent = new Intent(this, SecretActivity.class);
                intent.putExtra("login", "login");
                startActivity(intent);
                break;
        }
    }

    /**
     * Recomputes the phone flag and only the current mode's second flag from trimmed text, so
     * whitespace-only input counts as empty here. Example: phone and password filled, code empty;
     * switching to code mode leaves etCodeNoNull false, so setCommitBg greys the button.
     */
    private void switchLogin() {
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && phone.length() > 0) {
            etPhoneNoNull = true;
        } else {
            etPhoneNoNull = false;
        }
        if (switchPwdOrCheck) {//密码登录
            if (!TextUtils.isEmpty(pwd) && pwd.length() > 0) {
                etPwdNoNull = true;
            } else {
                etPwdNoNull = false;
            }
        } else {
            if (!TextUtils.isEmpty(code) && code.length() > 0) {
                etCodeNoNull = true;
            } else {
                etCodeNoNull = false;
            }
        }
        setCommitBg();
    }

    /**
     * Each watcher acts only in afterTextChanged: it sets its field's flag from the untrimmed
     * length and calls setCommitBg. The button therefore updates on every keystroke in any of the
     * three fields, even one hidden by the current mode.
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
     * 设置提交按钮
     */
    public void setCommitBg() {
        // The button is usable only when the phone and the current mode's second field are both
        // flagged non-empty. Otherwise the hint background is shown and the click listener is
        // removed, so taps do nothing instead of being checked in onClick.
        if (switchPwdOrCheck) {//密码登录
            if (etPhoneNoNull && etPwdNoNull) {
                btnCommit.setBackgroundResource(R.drawable.select_btn_blue);
                btnCommit.setOnClickListener(this);
            } else {
                btnCommit.setBackgroundResource(R.drawable.shape_btn_hint_blue);
                btnCommit.setOnClickListener(null);
            }
        } else {
            if (etPhoneNoNull && etCodeNoNull) {
                btnCommit.setBackgroundResource(R.drawable.select_btn_blue);
                btnCommit.setOnClickListener(this);
            } else {
                btnCommit.setBackgroundResource(R.drawable.shape_btn_hint_blue);
                btnCommit.setOnClickListener(null);
            }
        }
    }

    /**
     * 密码登录
     */
    public void toPwdLogin() {
        // The code row is hidden while the password row is shown. The end listener then sets both
        // visibilities explicitly, so the final state does not depend on what the animations leave
        // behind; INVISIBLE keeps the code row's space in the layout.
        AnimatorUtil.goneAnim(rlCode, 500);
        AnimatorUtil.visibleAnim(rlPwd, 1000, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rlCode.setVisibility(View.INVISIBLE);
                rlPwd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Mirror of toPwdLogin: hides the password row and shows the code row, with the same
     * end-of-animation visibility settings.
     */
    public void toCheckNumLogin() {
        AnimatorUtil.goneAnim(rlPwd, 500);
        AnimatorUtil.visibleAnim(rlCode, 1000, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rlPwd.setVisibility(View.INVISIBLE);
                rlCode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 登录成功后保存数据并跳转
     */
    @Override
    public void setLoginSuccess(LoginSuccessBean bean) {
        ToastUtil("登录成功");

        // Preferences are cleared before the role check, so a rejected role also leaves nothing
        // stored.
        SharePrefrenceUtil.clearAllData(this);//每次登陆都把sp数据清除

        // Maps user_role_id to the stored role string. "1" to "4" and "6" map to themselves, "5"
        // keeps the default "5", and any other value shows a failure toast and sets isGo to 0.
        // Example: user_role_id 6 gives role "6" and opens WarehouseMainActivity; 3 gives "3" and
        // opens MainActivity; 7 returns without saving anything.
        String role = "5";
        int isGo = -1;//0代表不能进入app
        switch (String.valueOf(bean.user_role_id)) {
            case "1":
                role = "1";
                break;
            case "2":
                role = "2";
                break;
            case "3":
                role = "3";
                break;
            case "4":
                role = "4";
                break;
            case "5":
                break;
            case "6":
                role = "6";
                break;
            default:
                ToastUtil("不支持此类型操作，登录失败");
                role = "";
                isGo = 0;
                break;
        }
        // A rejected role stops here, before any session value is written and before any
        // navigation.
        if (isGo == 0) {
            return;
        }
        //保存token
        SharePrefrenceUtil.putString(this, "token", bean.access_token);
        //保存过期时间
        SharePrefrenceUtil.putInt(this, "exp", bean.exp);
        SharePrefrenceUtil.putBoolean(this, "licensed", bean.licensed);
        //用户名字
        SharePrefrenceUtil.putString(this, "userName", bean.user_name);
        //手机号
        SharePrefrenceUtil.putString(this, "userPhone", bean.user_phone);
        //role
        SharePrefrenceUtil.putString(this, "roleId", role);
        //用户性别
        SharePrefrenceUtil.putString(this, "userSex", bean.user_sex);
        if ("6".equals(role)) {
            startActivity(new Intent(this, WarehouseMainActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void RegisterSuccess() {
    }

    /**
     * Called when the code countdown ends: restores the label and the click listener, so a new
     * code can be requested.
     */
    @Override
    public void againStartDowmTime() {
        tvGetCode.setText("获取验证码");
        tvGetCode.setOnClickListener(this);
    }

    /**
     * Called with the remaining time; a value of 59 shows as 59 followed by the retry suffix. The
     * listener is removed, so no new code can be requested during the countdown.
     */
    @Override
    public void updateTime(String reaminL) {
        tvGetCode.setText(reaminL + "s后重试");
        tvGetCode.setOnClickListener(null);
    }

    @Override
    public void setResetPwdSuccess() {

    }

    /**
     * Two back presses within 2000 ms exit. The first shows a toast and records the time; a second
     * one inside that window finishes this activity and pops all activities through
     * ActivityPageManager. Example: presses at t and t+1500 exit, while at t and t+2500 the second
     * press only shows the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                ActivityPageManager.getInstance().popAllActivity();
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    public void showMsg(String Msg) {
        ToastUtil(Msg);
    }

    @Override
    protected void exceptionAgainRequest() {
    }

    @Override
    public void exceptionRequest(boolean isNetError, String errorMegf) {
    }
}
