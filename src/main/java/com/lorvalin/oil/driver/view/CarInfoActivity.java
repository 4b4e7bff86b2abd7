/*
 * Edits a driver's name and car plate. processData fills the two fields from a JSON "carInfo"
 * intent extra. A click on the commit button checks both fields and passes them, with car_id, to
 * CarInfoPresenter. The presenter answers through the ICarInfoView methods: it shows or hides the
 * loading dialog, toasts a message, or closes the screen on success. Dagger fills presenter in
 * initInjector, ButterKnife binds the views in loadActivityLayout, and findId attaches this view
 * to the presenter.
 */
package com.lorvalin.oil.driver.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.commonlib.base.BaseActivity;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;
import com.lorvalin.oil.driver.bean.DriverCarInfo;
import com.lorvalin.oil.driver.presenter.CarInfoPresenter;
import com.lorvalin.oil.driver.presenter.ICarInfoContact;

import javax.inject.Inject;

public class CarInfoActivity extends BaseActivity implements ICarInfoContact.ICarInfoView {
    @Inject
    CarInfoPresenter presenter;

    EditText etName;
    EditText etCarCode;
    Button btnCommit;

    /**
     * Stays 0 when the extra is missing or fails to parse, so saveCarInfo then receives 0;
     * otherwise it holds the parsed car_info_id.
     */
    private long car_id = 0;//有车辆信息不为0


    @Override
    public void initInjector() {
        DaggerActivityComponent
                .builder()
                .applicationComponent(AppApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_info);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void addOnListener() {
    }

    @Override
    protected void findId() {
        presenter.attachView(this, this);
    }

    @Override
    protected void processData() {
        String carInfo = getIntent().getStringExtra("carInfo");
        if (carInfo != null) {
            DriverCarInfo info = JSON.parseObject(carInfo, DriverCarInfo.class);
            if (info != null) {
                etName.setText(info.driver_name);
                etCarCode.setText(info.car_number);
                car_id = info.car_info_id;
            }
        }
    }


    @Override
    protected void exceptionAgainRequest() {
    }

    @Override
    public void exceptionRequest(boolean isNet, String isEmpty) {

    }


    /**
     * Reached from the commit button's click listener in the view binding. Input is trimmed, so a
     * field of only spaces counts as empty and stops with a toast before any request is made.
     */
    public void onViewClicked() {
        String name = etName.getText().toString().trim();
        String carCode = etCarCode.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(carCode)) {
            ToastUtil("车牌号不能为空");
            return;
        }
        presenter.saveCarInfo(car_id, name, carCode);

    }

    @Override
    public void setSaveSuccess() {
        finish();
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
}
