/*
 * Shows a driver's waybills parsed from the JSON intent extra "info" and closes when the commit
 * button is pressed. findId needs the presenter injected in initInjector, and processData needs
 * the views bound in loadActivityLayout. The refresh and load-more listeners call the presenter's
 * getDispatchMainData with true or false, but setRefresh disables both gestures. The presenter
 * reports back through showDialog, hideDialog and showMsg.
 */
package com.lorvalin.oil.dispatch.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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

public class StartDispatchActivity extends BaseActivity implements IStartDispatchContact.IStartDispatchView {
    /**
     * Bound with a debounced click listener that calls onViewClicked.
     */
    Button btnCommit;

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
        setContentView(R.layout.activity_start_dispatch);
        setShownTitle("派单");
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        presenter.attachView(this, this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {
        // Configures the refresh layout even when the extra cannot be parsed; the call inside the
        // branch below applies the same settings again.
        setRefresh();
        info = getIntent().getStringExtra("info");
        // A null extra yields a null SelectDriver, which leaves the list without an adapter;
        // malformed JSON throws from fastjson instead.
        SelectDriver selectDriver = JSON.parseObject(info, SelectDriver.class);
        if (selectDriver != null) {
            List<WaybillNumBean> waybill_num = selectDriver.waybill_num;
            setRefresh();
            // The adapter receives the driver's waybill list, the constant 1 and the driver's
            // name, the same arguments LookDispatchActivity passes.
            adapter = new DispatchSelectChildAdapter(waybill_num, 1, selectDriver.driver_name);
            mRecycleView.setLayoutManager(new LinearLayoutManager(this));
            mRecycleView.setAdapter(adapter);
        }
    }

    /**
     * 设置刷新样式
     */
    private void setRefresh() {
        mSmartFresh.setRefreshHeader(new PinPianYiView(this));
        mSmartFresh.setReboundDuration(800);
        mSmartFresh.setEnableRefresh(false);//是否启用下拉刷新
        mSmartFresh.setHeaderHeight(90);
        mSmartFresh.setEnableOverScrollBounce(false);//是否启用越界回弹
        mSmartFresh.setEnableLoadMore(false);
        mSmartFresh.setFooterHeight(30);
        // A pull sets the presenter's refresh flag and then requests data with true; the flag is
        // set before the request is made.
        mSmartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.setRefresh(true);
                presenter.getDispatchMainData(true);
            }
        });
        // Load-more sets the load-more flag instead and passes false, the opposite of the refresh
        // path.
        mSmartFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.setLoadMore(true);
                presenter.getDispatchMainData(false);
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
        // The empty text follows the presenter's list size, not the adapter's waybills; after
        // hideDialog it is visible whenever that list is empty.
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

    /**
     * Called by the commit button's binding; it only closes the activity.
     */
    public void onViewClicked() {
        finish();
    }
}
