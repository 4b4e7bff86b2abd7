/*
 * Lets the user type one car plate number and sends it to the operate_car_num endpoint with
 * operate_type "add". A tap on the commit button runs addRequest, which checks the trimmed text
 * and posts it. On success it returns RESULT_OK to the caller and closes; on error it only shows
 * the server message and leaves the screen open for another try.
 */
package com.lorvalin.oil.customer.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscription;

public class CustomAddCarCodeActivity extends BaseActivity {

    @BindView(R.id.et_car_code)
    EditText etCarCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    public void initInjector() {
        DaggerActivityComponent.builder().applicationComponent(AppApplication.getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_car_code);
        setShownTitle("新增车牌号");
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

    }

    @Override
    protected void exceptionAgainRequest() {

    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        addRequest();
    }

    /**
     * The loading dialog is shown before validation, so every exit path below must hide it again,
     * and the empty-input return, onSuccess and onError each do.
     */
    public void addRequest() {
        showLoadingDialog();
        String carCode = etCarCode.getText().toString().trim();


        // Whitespace-only input trims to an empty string and is rejected here, with no request
        // sent.
        if (TextUtils.isEmpty(carCode)){
            hideLoadingDialog();
            ToastUtil("请输入车牌号");
            return;
        }

        // The server field takes a list even for one plate, so input " AB12 " is sent as car_num
        // ["AB12"]; the delete call in CustomSelectCarCodeActivity uses the same shape with
        // several entries.
        List<String> carList = new ArrayList<>();
        carList.add(carCode);

        Map<String, Object> map = new HashMap<>();
        map.put("car_num", carList);
        map.put("operate_type","add");

        RetrofitManager.getInstance().postSignBefore("api/v1/clients/operate_car_num.do", map).compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(new BaseSubscriber<JSONObject>(1) {
            @Override
            public void onSuccess(JSONObject result) {
                ToastUtil("添加成功");
                // The result carries no data, so the caller learns only that a plate was added.
                setResult(RESULT_OK);
                finish();
                hideLoadingDialog();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil(msg);
                hideLoadingDialog();
            }

            @Override
            public void getSubscription(Subscription subscription) {

            }
        });
    }
}
