/*
 * Shows the refuelling-point order items passed in as a JSON array in the "data" extra, and posts
 * a confirmation once the user has accepted the purchase agreement. The checkbox listener keeps
 * isSelect in step with the box. A tap on the commit button reads isSelect, builds one
 * SureCommitData from every listed item and hands it to simpleRequest. On success, simpleRequest
 * sets RESULT_OK and closes the screen, so the screen that opened this one can react.
 */
package com.lorvalin.oil.customer.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.example.commonlib.widget.checkbox.SmoothCheckBox;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.adapter.SureOilPointAdapter;
import com.lorvalin.oil.customer.bean.SureCommitData;
import com.lorvalin.oil.customer.bean.SureOilPoint;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

/**
 * content:客户--确认加油点
 */
public class CustomSureOilPiontActivity extends BaseActivity implements SmoothCheckBox.OnCheckedChangeListener {

    /**
     * Parsed once in processData; the same list instance backs the adapter and is read again when
     * building the commit request.
     */
    List<SureOilPoint> sureOilPoints;
    SureOilPointAdapter adapter;
    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.checkbox)
    SmoothCheckBox checkbox;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Starts false, so commit is refused with a toast until the checkbox has reported a checked
     * state.
     */
    boolean isSelect;
    List<SureCommitData> commitDatas;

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
    protected void findId() {

    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sure_oil_point);
        setShownTitle("确定加油点订单");
        // Must run after setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void addOnListener() {
        // Relies on checkbox having been bound in loadActivityLayout; before that the field is
        // null.
        checkbox.setOnCheckedChangeListener(this);
    }

    @Override
    protected void processData() {
        sureOilPoints = JSON.parseArray(getIntent().getStringExtra("data"), SureOilPoint.class);
        adapter = new SureOilPointAdapter(sureOilPoints);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
    }

    @Override
    protected void exceptionAgainRequest() {

    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        this.isSelect = isChecked;
    }

    @OnClick({R.id.ll_cb, R.id.tv_agreement, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cb:
                // Tapping the row only ever checks the box; unchecking is left to the box itself.
                checkbox.setChecked(true, true);
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(CustomSureOilPiontActivity.this, AgreementActivity.class);
                intent.putExtra("agreementType", "0");
                startActivity(intent);
                break;
            case R.id.btn_commit:
                if (isSelect) {
                    commitDatas = new ArrayList<>();
                    SureCommitData data = new SureCommitData();
                    List<Integer> cars = new ArrayList<>();
                    // farpId keeps the value from the last item, so the request carries one farp
                    // id for all cars; with an empty list it stays 0 and car_info_id is empty.
                    // Example: items (car 5, farp 9) and (car 7, farp 9) give car_info_id [5, 7]
                    // and farp_id 9.
                    int farpId = 0;
                    for (SureOilPoint item : sureOilPoints) {
                        cars.add(item.car_info_id);
                        farpId = item.farp_id;
                    }
                    data.farp_id = farpId;
                    data.car_info_id = cars;
                    simpleRequest(data);
                } else {
                    ToastUtil("请同意购买协议");
                }
                break;
        }
    }

    public void simpleRequest(SureCommitData data) {

        // The bean is serialised with fastjson into the JSON request body; the same string is
        // logged.
        String postStr = JSON.toJSONString(data);
        Log.d("加油点订单", postStr);
        RetrofitManager.getInstance().postJsonStr("api/v1/clients/confirm_farp_order.do", postStr)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject jb) {
                        // The result is set before finish so the caller's onActivityResult sees
                        // RESULT_OK.
                        setResult(RESULT_OK);
                        ToastUtil("加油点下单成功");
                        finish();
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        // On failure the server message is shown and the screen stays open, so the
                        // user can commit again.
                        ToastUtil(msg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                    }
                });
    }
}
