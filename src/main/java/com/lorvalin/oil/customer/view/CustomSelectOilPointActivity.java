/*
 * Fetches refuelling points from qry_farp_list.do, the same endpoint the car plate screen uses,
 * and shows its "farp_addr_list" array in a list. Tapping a point marks it and redraws the list,
 * then after a short delay returns that point as JSON to the caller and closes. pointList is built
 * in processData and shared by the adapter, the click handler and the request callback.
 */
package com.lorvalin.oil.customer.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.adapter.SelectOilPointAdapter;
import com.lorvalin.oil.customer.bean.SelectOilPoint;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscription;

public class CustomSelectOilPointActivity extends BaseActivity {

    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;


    /**
     * Filled in place by simpleRequest, and the adapter and the click handler both read this same
     * list.
     */
    List<SelectOilPoint> pointList;
    SelectOilPointAdapter pointAdapter;

    @Override
    public void initInjector() {
        DaggerActivityComponent.builder().applicationComponent(AppApplication.getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.acitivity_select_oil_point);
        setShownTitle("选择加油点");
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
        pointList = new ArrayList<>();

        pointAdapter = new SelectOilPointAdapter(pointList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(CustomSelectOilPointActivity.this));
        mRecycleView.setAdapter(pointAdapter);

        pointAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int i) {
                final SelectOilPoint oilPoint = pointList.get(i);
                // The flag is only ever set here, since the screen closes shortly after the tap,
                // and the redraw lets the adapter reflect it during the pause.
                oilPoint.isSelect = true;
                pointAdapter.notifyDataSetChanged();
                // A Handler created on the main thread runs the result step 500 ms later, leaving
                // the marked row visible for half a second before finish.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        // The whole point object is serialized to a JSON string under
                        // "selectOilPoint" for the caller to parse back.
                        intent.putExtra("selectOilPoint", JSON.toJSONString(oilPoint));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, 500);


            }
        });

        simpleRequest();
    }

    @Override
    protected void exceptionAgainRequest() {

    }

    /**
     * 请求数据
     */
    public void simpleRequest() {
        showLoadingDialog();

        Map<String, Object> map = new HashMap<>();

        RetrofitManager.getInstance().postSignBefore("api/v1/clients/qry_farp_list.do", map).compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(new BaseSubscriber<JSONObject>(1) {
            @Override
            public void onSuccess(JSONObject result) {
                // Empty or missing data only shows a toast; unlike on the car plate screen, the
                // current list is left as it is.
                JSONObject jData = JSON.parseObject(result.getString("data"));
                if (jData == null || jData.size() == 0) {
                    ToastUtil("暂无数据");
                    hideLoadingDialog();
                    return;
                }

                JSONArray array = jData.getJSONArray("farp_addr_list");
                // A missing array also just shows a toast, and a parse that yields null leaves the
                // list unchanged; both paths reach the hideLoadingDialog below.
                if (array != null) {
                    List<SelectOilPoint> list = JSON.parseArray(array.toJSONString(), SelectOilPoint.class);
                    if (list != null) {
                        pointList.clear();
                        pointList.addAll(list);
                        pointAdapter.setNewData(pointList);
                    }

                } else {
                    ToastUtil("暂无数据");
                }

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
