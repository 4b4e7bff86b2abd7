/*
 * Lets the user pick one delivery order from a searchable list and returns it to the caller as an
 * activity result. processData sets up pull-down refresh, builds the adapter on
 * presenter.getOrderLists() and asks for the first page. The search button stores the trimmed text
 * in presenter.search_key and reloads. Tapping a row's select button turns the matching
 * TakePictureSureInfo into JSON and returns it under "orderInfo" with RESULT_OK. The presenter
 * pushes rows through setListData and ends loading through hideDialog, which also shows or hides
 * the empty-list text.
 */
package com.lorvalin.oil.driver.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.widget.load.PinPianYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;
import com.lorvalin.oil.driver.adapter.DriverMainListAdapter;
import com.lorvalin.oil.driver.bean.DriverOrderList;
import com.lorvalin.oil.driver.bean.TakePictureSureInfo;
import com.lorvalin.oil.driver.presenter.ISelectSendContact;
import com.lorvalin.oil.driver.presenter.SelectSendPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * 选择送货单号
 */

public class SelectSendOrderActivity extends BaseActivity implements ISelectSendContact.ISelectSendView {


    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.smart_fresh)
    SmartRefreshLayout smartFresh;
    @BindView(R.id.search_textkey)
    EditText searchTextkey;
    @BindView(R.id.search_button)
    Button searchButton;
    @Inject
    SelectSendPresenter presenter;


    private DriverMainListAdapter adapter;

    @Override
    public void initInjector() {
        DaggerActivityComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setAdapterNotify() {

    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_send_order);
        setShownTitle("送货单号");
        ButterKnife.bind(this);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh flag and search key are set before the request, so the reload uses
                // the new key; an empty box stores an empty key.
                presenter.setRefresh(true);
                presenter.search_key = searchTextkey.getText().toString().trim();
                hideKeyboard(v);
                presenter.getDriverMainInfo(true);
            }
        });
    }

    /**
     * Static, so it needs only a view. The view's window token tells the input manager which
     * window's keyboard to close, and a null service is skipped.
     */
    public static void hideKeyboard(View v) {

        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);

        if (imm != null) {

            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        }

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
        // The refresh layout is set up before the first request, so hideDialog can finish the
        // refresh of that load.
        setRefresh();
        adapter = new DriverMainListAdapter(presenter.getOrderLists(), 1);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_select_btn:
                        // The index comes from the tapped row but is read from getSureInfoList, so
                        // that list must line up by position with getOrderLists, the list the
                        // adapter shows.
                        TakePictureSureInfo info = presenter.getSureInfoList().get(position);
                        Intent intent = new Intent();
                        // The caller reads the chosen order back as JSON text from the result
                        // Intent under "orderInfo".
                        intent.putExtra("orderInfo", JSON.toJSONString(info));
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });
        // First load, called the same way as a search, using whatever search_key the presenter
        // already holds.
        presenter.setRefresh(true);
        presenter.getDriverMainInfo(true);

    }

    /**
     * 下拉刷新
     */
    private void setRefresh() {

        smartFresh.setRefreshHeader(new PinPianYiView(this));
        smartFresh.setReboundDuration(800);
        smartFresh.setHeaderHeight(60);
        smartFresh.setFooterHeight(30);
        smartFresh.setEnableOverScrollBounce(false);
        // Load more is turned off, so pull-down and search are what drive requests here.
        smartFresh.setEnableLoadMore(false);

        smartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Reloads with true and keeps the current search key, since this listener does not
                // change search_key.
                presenter.getDriverMainInfo(true);

            }
        });

        smartFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.setLoadMore(true);
                presenter.getDriverMainInfo(false);

            }
        });
    }


    @Override
    protected void exceptionAgainRequest() {

    }


    @Override
    public void setListData(List<DriverOrderList> list) {
        if (adapter != null) {
            adapter.setNewData(list);
        }

    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
        // Only the refresh spinner is finished here. tvEmpty follows the presenter's order count:
        // 0 shows it, 5 hides it.
        smartFresh.finishRefresh();
        if (presenter.getOrderLists().size() > 0) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void exceptionRequest(boolean isShow, String msg) {

    }
}
