/*
 * Shows one of two agreement texts under a title chosen by the string extra "agreementType", which
 * is read when processData runs; the other lifecycle hooks are left empty and the screen makes no
 * request.
 */
package com.lorvalin.oil.customer.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlib.base.BaseActivity;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    private String type;

    @Override
    public void initInjector() {
        DaggerActivityComponent.builder().applicationComponent(AppApplication.getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {

    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {
        type = getIntent().getStringExtra("agreementType");
        // Values "0" and "2" both show the buy_agreement text and differ only in title, while "1"
        // shows agreement_text_buy; a missing extra or any other value matches no branch, so the
        // text view and title keep whatever the layout and base class already set.
        if (type != null && type.equals("0")) {
            tvAgreement.setText(getString(R.string.buy_agreement));
            setShownTitle("购买协议");
        } else if (type != null && type.equals("1")) {
            tvAgreement.setText(getString(R.string.agreement_text_buy));
            setShownTitle("注册协议");
        } else if (type != null && type.equals("2")) {
            tvAgreement.setText(getString(R.string.buy_agreement));
            setShownTitle("合同");
        }
    }

    @Override
    protected void exceptionAgainRequest() {

    }

}
