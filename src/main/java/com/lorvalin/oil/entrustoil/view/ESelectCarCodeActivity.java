/*
 * Screen where the user filters vehicles by text and picks one. Every text change stores the typed
 * text as the presenter's search_key and starts a request, and a released Enter key repeats the
 * request. The presenter refills the adapter's list and calls setAdapterNotify and hideDialog,
 * which toggles the empty label by list size. Tapping a row's select button returns the full
 * response as JSON, the row's car_info_id and its position as extras, then closes.
 */
package com.lorvalin.oil.entrustoil.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;
import com.lorvalin.oil.entrustoil.adapter.SelectCarCodeAdapter;
import com.lorvalin.oil.entrustoil.bean.EntrustTakePicture;
import com.lorvalin.oil.entrustoil.bean.FarpCarInfoBean;
import com.lorvalin.oil.entrustoil.presenter.IEntrustSelectCarCodeContact;
import com.lorvalin.oil.entrustoil.presenter.SelectCarCodePresenter;

import javax.inject.Inject;

public class ESelectCarCodeActivity extends BaseActivity implements View.OnKeyListener,
        IEntrustSelectCarCodeContact.IEntrustSelectCarCodeView {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @Inject
    SelectCarCodePresenter presenter;
    /**
     * Built in processData over the presenter's own list, so it sees every refill without being
     * replaced.
     */
    private SelectCarCodeAdapter adapter;
    private long driver_id;
    private long way_bill_id;
    private int pos;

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
        setContentView(R.layout.activity_entrust_select_driver);
        setShownTitle("选择车牌号");
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        presenter.attachView(this, this);
    }

    @Override
    protected void addOnListener() {
        // Focus and cursor are forced on so the search box is ready for typing.
        etInput.requestFocus();
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.setCursorVisible(true);
        etInput.setOnKeyListener(this);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, so each keystroke sends a request with the whole current
            // text; typing "AB" sends "A" and then "AB".
            @Override
            public void afterTextChanged(Editable s) {
                Log.d("search_ke", s.toString());
                presenter.search_key = s.toString();
                presenter.getSelectCarCodeData();
            }
        });

    }

    /**
     * Hides the soft keyboard for v's window, and HIDE_NOT_ALWAYS leaves it up if the user forced
     * it open. A null view is ignored.
     */
    public void hideSoftKeyboard(View v) {
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    protected void processData() {
        // Missing extras default to 0.
        driver_id = getIntent().getLongExtra("driver_id", 0);
        way_bill_id = getIntent().getLongExtra("way_bill_id", 0);
        // The first request, with the empty search key, starts before the adapter exists;
        // setAdapterNotify checks for null for that reason.
        presenter.getSelectCarCodeData();
        adapter = new SelectCarCodeAdapter(presenter.getCarCodeList());
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the presenter's list directly because the adapter is backed by
                // that list. Rows only exist after respondMainData, which stores the response
                // first, so takePictureBean is set whenever a row can be tapped.
                FarpCarInfoBean selectCarInfo = presenter.getCarCodeList().get(position);
                EntrustTakePicture takePictureBean = presenter.getEntrustTpFiles();
                switch (view.getId()) {
                    case R.id.tv_select_btn:
                        Intent intent = new Intent();
                        // Extras go out as strings: a car_info_id of 57 becomes "57", and the
                        // third row sends position "2", which also indexes farp_file in the
                        // returned response.
                        intent.putExtra("surelist_info", JSON.toJSONString(takePictureBean));
                        intent.putExtra("farp_car_id", selectCarInfo.car_info_id + "");
                        intent.putExtra("farp_car_info_position", position + "");

                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }

            }
        });
    }


    @Override
    public void setAdapterNotify() {
        // Null until processData creates the adapter. A response arriving earlier is still shown,
        // because the adapter is later built on the same list.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void exceptionAgainRequest() {

    }


    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        // Called after success and after both failure callbacks. On failure the list keeps its
        // previous rows, so the label reflects the last successful load.
        if (presenter.getCarCodeList().size() > 0) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void exceptionRequest(boolean status, String msg) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the release of Enter, so one press sends one request. It returns false so
        // the EditText still handles the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            presenter.getSelectCarCodeData();
        }
        return false;
    }

}
