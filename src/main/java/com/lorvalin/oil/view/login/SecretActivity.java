/*
 * Shows an agreement page whose content depends on the "login" intent extra. The exact value
 * "login" shows the login section, sets its title and fills tv_secret from the secret_str
 * resource. Any other value, or no extra at all, shows the registration section with a different
 * title instead. There is no injection, presenter or data loading.
 */
package com.lorvalin.oil.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlib.base.BaseActivity;
import com.lorvalin.oil.R;

public class SecretActivity extends BaseActivity {
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_regist)
    LinearLayout llRegist;
    @BindView( R.id.tv_secret)
    TextView tv_secret;

    @Override
    public void initInjector() {
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_secret);
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
    }

    @Override
    protected void addOnListener() {
        // equals is called on the literal, so a missing extra yields false without throwing and
        // takes the registration branch.
        String stringExtra = getIntent().getStringExtra("login");
        if ("login".equals(stringExtra)) {
            setShownTitle("老板加油服务协议及APP隐私权政策");
            llLogin.setVisibility(View.VISIBLE);
            llRegist.setVisibility(View.GONE);
            tv_secret.setText(getResources().getString(R.string.secret_str));
        } else {
            setShownTitle("老板加油APP用户注册和服务协议");
            llLogin.setVisibility(View.GONE);
            llRegist.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void processData() {

    }

    @Override
    protected void exceptionAgainRequest() {

    }


}
