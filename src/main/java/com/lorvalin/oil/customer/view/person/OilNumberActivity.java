/*
 * Shows three counts of items not yet returned, plus a confirmation list and a record list, all
 * fed by the injected presenter. processData starts a load and creates both adapters from
 * presenter.getRecordList and getSureList. The presenter redraws them by calling adapterAllNotify
 * or adapterRecodeNotify and sends the counts through setNoReturnNum. Pull-to-refresh and load
 * more both go back to getOilNumberInfo with different flags, and hideDialog ends whichever
 * animation is running.
 */
package com.lorvalin.oil.customer.view.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.widget.load.PinPianYiView;
import com.example.commonlib.widget.recycleview.NestRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.adapter.OilBucketRecordAdapter;
import com.lorvalin.oil.customer.adapter.OilBucketSureAdapter;
import com.lorvalin.oil.customer.bean.OilBucketInfo;
import com.lorvalin.oil.customer.presenter.person.IOilNumberContact;
import com.lorvalin.oil.customer.presenter.person.OilNumberPresenter;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;

import javax.inject.Inject;

/**
 * 功能说明：买家- 我的 - 油桶数量
 */
public class OilNumberActivity extends BaseActivity implements IOilNumberContact.IOilNumberView {


    /**
     * Set through the Dagger component in initInjector. It must be present before findId attaches
     * this view and processData starts loading.
     */
    @Inject
    OilNumberPresenter presenter;

    @BindView(R.id.tv_ton_num)
    TextView tv_ton_num;
    @BindView(R.id.tv_iron_num)
    TextView tv_iron_num;
    @BindView(R.id.tv_oil_gun)
    TextView tvOilGun;
    @BindView(R.id.m_recycle_view_sure)
    NestRecycleView mRecycleViewSure;
    @BindView(R.id.m_recycle_view_record)
    NestRecycleView mRecycleViewRecord;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.smart_fresh)
    SmartRefreshLayout smartFresh;



    /**
     * Both adapters are created in processData. The notify callbacks skip a null adapter, so a
     * callback before then only updates nothing.
     */
    private OilBucketSureAdapter sureAdapter;
    private OilBucketRecordAdapter recordAdapter;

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
        setContentView(R.layout.activity_oil_number);
        setShownTitle("油桶数量");
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        presenter.attachView(this,this );
    }

    @Override
    protected void processData() {
        // Refresh mode is set on the presenter before the first getOilNumberInfo call, which
        // passes true and false.
        presenter.setRefresh(true);
        presenter.getOilNumberInfo(true,false);

        recordAdapter = new OilBucketRecordAdapter(presenter.getRecordList());
        mRecycleViewRecord.setLayoutManager(new LinearLayoutManager(this));
        mRecycleViewRecord.setAdapter(recordAdapter);

        sureAdapter = new OilBucketSureAdapter(presenter.getSureList());
        mRecycleViewSure.setLayoutManager(new LinearLayoutManager(this));
        mRecycleViewSure.setAdapter(sureAdapter);

        // A child click in a confirmation row passes that row's position to presenter.sureReturn.
        sureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.sureReturn(position);
            }
        });

        setRefresh();
    }

    /**
     * Load more is enabled here. Pulling down sets refresh mode and calls getOilNumberInfo(true,
     * false). Pulling up sets load-more mode and calls getOilNumberInfo(false, false).
     */
    private void setRefresh() {
        smartFresh.setRefreshHeader(new PinPianYiView(this));
        smartFresh.setReboundDuration(800);
        smartFresh.setHeaderHeight(60);
        smartFresh.setEnableOverScrollBounce(false);
        smartFresh.setFooterHeight(30);
        smartFresh.setEnableLoadMore(true);

        smartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.setRefresh(true);
                presenter.getOilNumberInfo(true,false);
            }
        });
        smartFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.setLoadMore(true);
                presenter.getOilNumberInfo(false,false);
            }
        });
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    /**
     * Ends both the refresh and the load-more animations because either one may be running when a
     * request finishes.
     */
    @Override
    public void hideDialog() {
        hideLoadingDialog();
        smartFresh.finishRefresh();
        smartFresh.finishLoadMore();
    }

    @Override
    public void exceptionRequest(boolean isNetError, String msg) {

    }

    @Override
    protected void exceptionAgainRequest() {

    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }


    /**
     * Redraws both lists, skipping an adapter not yet created.
     */
    @Override
    public void adapterAllNotify() {
        if (sureAdapter != null) {
            sureAdapter.notifyDataSetChanged();
        }
        if (recordAdapter != null){
            recordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws only the record list and leaves the confirmation list as it is.
     */
    @Override
    public void adapterRecodeNotify() {
        if (recordAdapter != null){
            recordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null result leaves the counts already on screen. String concatenation turns each count
     * into text for setText.
     */
    @Override
    public void setNoReturnNum(OilBucketInfo data) {
        if (data != null) {
            tv_ton_num.setText(data.no_returned_ibc_num + "");
            tv_iron_num.setText(data.no_returned_bucket_num + "");
            tvOilGun.setText(data.no_returned_nozzle_num + "");
        }
    }
}
