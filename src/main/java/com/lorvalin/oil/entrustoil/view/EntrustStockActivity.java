/*
 * Shows the stock detail list in a RecyclerView with pull-to-refresh. loadActivityLayout sets the
 * layout and title, binds the views and sets up refresh. findId attaches the presenter, and
 * processData makes the first request. The presenter answers through setEutrsStockInfo, which puts
 * in a new adapter over the returned list.
 */
package com.lorvalin.oil.entrustoil.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.widget.load.PinPianYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;
import com.lorvalin.oil.entrustoil.adapter.EntrustStockAdpter;
import com.lorvalin.oil.entrustoil.bean.EntrusStockList;
import com.lorvalin.oil.entrustoil.bean.EntrustStock;
import com.lorvalin.oil.entrustoil.presenter.EntrusStockPresenter;
import com.lorvalin.oil.entrustoil.presenter.IEntrustMeContact;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EntrustStockActivity extends BaseActivity implements IEntrustMeContact.IEntrustStockView {


    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.smart_fresh)
    SmartRefreshLayout mSmartFresh;
    Unbinder unbinder;

    @Inject
    EntrusStockPresenter presenter;
    EntrustStockAdpter adpter = null;
    List<EntrustStock> list = new ArrayList<>();
    /**
     * Passed unchanged as the second argument of every getMineData call; nothing in this class
     * changes it.
     */
    int _falg = 1;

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
        setContentView(R.layout.activity_entrustst_stock);
        setShownTitle("入库明细");
        // Views must be bound before setRefresh, which uses mSmartFresh.
        ButterKnife.bind(this);
        setRefresh();
    }

    @Override
    protected void findId() {
        // Requires presenter to have been filled by initInjector; the activity is passed both as
        // context and as the view for callbacks.
        presenter.attachView(this, this);
    }

    @Override
    protected void processData() {
        // The first load passes true and a pull refresh passes false, with the same _falg value
        // both times.
        presenter.getMineData(true, _falg);

    }

    //设置数据
    @Override
    public void setEutrsStockInfo(EntrusStockList list) {
        hideDialog();
        // clear empties the old list object, which the previous adapter still holds, and the field
        // is then pointed at the new list from the response.
        this.list.clear();
        this.list = list.farp_log_list;
        Log.d("--------", this.list.size() + "");
        // Each response builds a new adapter and layout manager instead of updating the existing
        // ones.
        adpter = new EntrustStockAdpter(this.list);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adpter);

    }

    private void setRefresh() {//刷新
        mSmartFresh.setRefreshHeader(new PinPianYiView(this));
        mSmartFresh.setReboundDuration(800);
        mSmartFresh.setHeaderHeight(90);
        mSmartFresh.setEnableOverScrollBounce(false);
        mSmartFresh.setEnableLoadMore(false);
        mSmartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh asks for the same data as the first load, and hideDialog ends the
                // refresh animation when the answer comes.
                presenter.getMineData(false, _falg);

            }
        });

    }




    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
        // Ends the pull-refresh animation along with the loading dialog; load-more is disabled, so
        // only refresh needs finishing.
        mSmartFresh.finishRefresh();

    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void exceptionAgainRequest() {

    }

    @Override
    public void exceptionRequest(boolean flag, String msg) {

    }
}
