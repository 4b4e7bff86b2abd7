/*
 * Displays the waybills of one driver, passed in as a JSON string in the intent extra "info". The
 * lifecycle hooks depend on one another: findId needs the presenter injected in initInjector, and
 * processData needs the views bound in loadActivityLayout. processData parses the extra and fills
 * the RecyclerView through DispatchSelectChildAdapter. Pull-to-refresh and load-more are switched
 * off and their listeners are empty, so the list shows only what the intent carried. Presenter
 * callbacks toggle the loading dialog and the empty-state text.
 */
package com.lorvalin.oil.dispatch.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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
import com.lorvalin.oil.dispatch.adapter.DispatchSelectChildAdapter;
import com.lorvalin.oil.dispatch.bean.DispatchSelectOrder;
import com.lorvalin.oil.dispatch.bean.SelectDriver;
import com.lorvalin.oil.dispatch.bean.WaybillNumBean;
import com.lorvalin.oil.dispatch.presenter.IStartDispatchContact;
import com.lorvalin.oil.dispatch.presenter.StartDiapatchPresenter;

import java.util.List;

import javax.inject.Inject;

public class LookDispatchActivity extends BaseActivity implements IStartDispatchContact.IStartDispatchView {


    /**
     * Filled through LookDispatchActivity_MembersInjector; it stays null until initInjector has
     * run.
     */
    @Inject
    StartDiapatchPresenter presenter;

    RecyclerView mRecycleView;
    SmartRefreshLayout mSmartFresh;
    TextView tvEmpty;
    DispatchSelectChildAdapter adapter;
    /**
     * Raw JSON read from the intent; it stays null when the extra is absent.
     */
    private String info;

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
        setContentView(R.layout.activity_look_diapatch);
        setShownTitle("运单");
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        // Registers this activity as the presenter's view so that showDialog, hideDialog and
        // showMsg calls reach it.
        presenter.attachView(this, this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {
        info = getIntent().getStringExtra("info");
        // A null extra yields a null SelectDriver, which skips the branch and leaves the list
        // without an adapter; malformed JSON throws from fastjson instead.
        SelectDriver selectDriver = JSON.parseObject(info, SelectDriver.class);
        if (selectDriver != null) {
            List<WaybillNumBean> waybill_num = selectDriver.waybill_num;
            // The refresh layout is configured only when parsing succeeds, before the adapter is
            // attached.
            setRefresh();
            // The adapter receives the driver's waybill list, the constant 1 and the driver's
            // name; StartDispatchActivity builds it the same way.
            adapter = new DispatchSelectChildAdapter(waybill_num, 1, selectDriver.driver_name);
            mRecycleView.setLayoutManager(new LinearLayoutManager(this));
            mRecycleView.setAdapter(adapter);
        }
    }

    /**
     * 设置刷新样式
     */
    private void setRefresh() {
        // The header and footer sizes are set even though refresh and load-more are both disabled
        // a few lines below.
        mSmartFresh.setRefreshHeader(new PinPianYiView(this));
        mSmartFresh.setReboundDuration(800);
        mSmartFresh.setEnableRefresh(false);//是否启用下拉刷新
        mSmartFresh.setHeaderHeight(90);
        mSmartFresh.setEnableOverScrollBounce(false);//是否启用越界回弹
        mSmartFresh.setEnableLoadMore(false);
        mSmartFresh.setFooterHeight(30);
        // Both listeners are empty, so even with the gestures enabled nothing would be reloaded.
        mSmartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        mSmartFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void exceptionRequest(boolean refreshOrNo, String netErrorOrNo) {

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
        // Visibility follows the presenter's list, not the adapter's waybills: the empty text
        // shows whenever that list has no entries.
        if (presenter.getSelectBeanList().size() > 0) {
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
    public void setListData(List<DispatchSelectOrder> list) {

    }
}
