/*
 * Lists the customer's car plate numbers fetched from qry_farp_list.do and lets the user toggle
 * any of them as selected. It then either returns the selection to the caller or, in edit mode,
 * adds or deletes plates. The list object carCodeList is created once and shared by the adapter,
 * the click handlers and the request callbacks, so every refresh clears and refills it in place
 * rather than replacing it. Adding opens CustomAddCarCodeActivity and reloads on return; deleting
 * posts the selected numbers and reloads on success.
 */
package com.lorvalin.oil.customer.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.lorvalin.oil.customer.adapter.MainSelectCarCodeAdapter;
import com.lorvalin.oil.customer.bean.MainSelectCarCode;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscription;

public class CustomSelectCarCodeActivity extends BaseActivity {


    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_sure)
    RelativeLayout rlSure;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_del)
    Button btnDel;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;

    MainSelectCarCodeAdapter adapter;
    List<MainSelectCarCode> carCodeList;
    /**
     * True while the confirm bar rlSure is visible and the edit bar llEdit is hidden, and false in
     * edit mode; the right title text flips it.
     */
    boolean isEdit = true;

    @Override
    public void initInjector() {
        DaggerActivityComponent.builder().applicationComponent(AppApplication.getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_car_code);
        setShownTitle("选择车牌号");
        setRightTextVisibility(true);
        setRightText("编辑");
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        // Each tap toggles between the confirm bar and the add/delete bar and relabels the title
        // text to name the next action.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEdit) {
                    isEdit = false;
                    setRightText("完成");
                    rlSure.setVisibility(View.GONE);
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    isEdit = true;
                    setRightText("编辑");
                    rlSure.setVisibility(View.VISIBLE);
                    llEdit.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void addOnListener() {
        // carCodeList must exist before processData builds the adapter on it, so this hook has to
        // run first.
        carCodeList = new ArrayList<>();
    }

    @Override
    protected void processData() {
        adapter = new MainSelectCarCodeAdapter(carCodeList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);


        // Tapping a row flips its isSelect flag. Selection lives only on the item objects, and a
        // reload refills the list with freshly parsed objects, so flags set here are not carried
        // over.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int i) {
                MainSelectCarCode carCode = carCodeList.get(i);
                if (carCode.isSelect)
                    carCode.isSelect = false;
                else
                    carCode.isSelect = true;

                adapter1.notifyDataSetChanged();
            }
        });

        simpleRequest();
    }

    @Override
    protected void exceptionAgainRequest() {

    }

    /**
     * 请求车牌号数据
     */
    public void simpleRequest() {
        showLoadingDialog();

        Map<String, Object> map = new HashMap<>();

        RetrofitManager.getInstance().postSignBefore("api/v1/clients/qry_farp_list.do", map).compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(new BaseSubscriber<JSONObject>(1) {
            @Override
            public void onSuccess(JSONObject result) {
                // The "data" field is read as a string and parsed into an object, and its
                // "farp_car_list" array is then mapped to MainSelectCarCode items.
                JSONObject jData = JSON.parseObject(result.getString("data"));
                // A null or empty "data" object is shown as no data and the current list is
                // cleared.
                if (jData == null || jData.size() == 0)
                {
                    carCodeList.clear();
                    adapter.notifyDataSetChanged();
                    ToastUtil("暂无数据");
                    hideLoadingDialog();
                    return;
                }

                JSONArray array = jData.getJSONArray("farp_car_list");
                // A missing array only shows a toast and keeps the old rows, unlike the empty-data
                // case above, which clears them.
                if (array != null) {
                    List<MainSelectCarCode> list = JSON.parseArray(array.toJSONString(),MainSelectCarCode.class);
                    if (list!=null){
                        // Clearing and refilling the shared list keeps getList and the click
                        // handler reading the same objects the adapter draws.
                        carCodeList.clear();
                        carCodeList.addAll(list);
                        adapter.setNewData(carCodeList);
                    }

                    hideLoadingDialog();
                } else {
                    ToastUtil("暂无数据");
                    hideLoadingDialog();
                }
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


    /**
     * Collects the rows whose isSelect is set, in list order, and returns an empty list when none
     * are selected; for example, rows A (selected), B and C (selected) give [A, C].
     */
    public List<MainSelectCarCode> getList() {
        List<MainSelectCarCode> list = new ArrayList<>();

        for (MainSelectCarCode code : carCodeList) {
            if (code.isSelect)
                list.add(code);
        }

        return list;
    }

    @OnClick({R.id.btn_commit, R.id.btn_add, R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                Intent intent = new Intent();
                // The selection is passed as a JSON array string under "selectCarCode", and an
                // empty selection is sent as "[]".
                intent.putExtra("selectCarCode", JSON.toJSONString(getList()));
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.btn_add:
                Intent intent1 = new Intent(CustomSelectCarCodeActivity.this,CustomAddCarCodeActivity.class);
                // The same request code is checked in onActivityResult to trigger a reload.
                startActivityForResult(intent1,12022);
                break;


            case R.id.btn_del:
                delRequest();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whenever the add screen returns with this code, whatever resultCode it set, so a
        // back press also refetches the list.
        if (requestCode == 12022){
            simpleRequest();
        }
    }

    /**
     * Sends the car_number of every selected row with operate_type "delete"; on success the list
     * is refetched from the server.
     */
    public void delRequest() {
        showLoadingDialog();

        List<String> carList = new ArrayList<>();

        List<MainSelectCarCode> listDelete = getList();
        for (MainSelectCarCode code : listDelete) {
            carList.add(code.car_number);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("car_num", carList);
        map.put("operate_type","delete");

        RetrofitManager.getInstance().postSignBefore("api/v1/clients/operate_car_num.do", map).compose(TransformUtils.<JSONObject>flowableSchedulers()).subscribe(new BaseSubscriber<JSONObject>(1) {
            @Override
            public void onSuccess(JSONObject result) {
                simpleRequest();
                ToastUtil("删除成功");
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
