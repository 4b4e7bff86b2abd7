/*
 * Lets the user pick one storekeeper entry for the waybill ids passed in as a JSON array string,
 * then asks the presenter to dispatch them. processData parses the ids, starts the list load and
 * builds the adapter over presenter.getStoreKeeperList(); the presenter reports back through
 * setAdapterNotify, hideDialog and showMsg. The selection is kept as isSelect flags on the list
 * items, and each click handler clears every flag before setting one. When dispatch succeeds, a
 * refresh notice is sent through EventBusManager and the screen finishes with result -1.
 */
package com.lorvalin.oil.dispatch.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.manager.EventBusManager;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;
import com.lorvalin.oil.dispatch.adapter.SelectDriverAdapter;
import com.lorvalin.oil.dispatch.bean.SelectDriver;
import com.lorvalin.oil.dispatch.presenter.DispatchSelectDriverPresenter;
import com.lorvalin.oil.dispatch.presenter.IDispatchSelectDriverContact;

import java.util.List;

import javax.inject.Inject;

public class DispatchSelectDriverActivity extends BaseActivity implements IDispatchSelectDriverContact.IDispatchSelectDriverView {


    /**
     * Raw "way_bill_id" extra as received; walIds holds its parsed form.
     */
    private String way_bill_id;
    @Inject
    DispatchSelectDriverPresenter presenter;

    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private SelectDriverAdapter adapter;
    /**
     * Stays null when the extra is absent, and is passed as-is to getToDispatch.
     */
    List<Long> walIds;
    private int pos;
    private long driver_id;


    @Override
    public void initInjector() {
        DaggerActivityComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(DispatchSelectDriverActivity.this);
    }

    /**
     * ButterKnife.bind comes after setContentView, because it looks views up in the layout just
     * set.
     */
    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_dispatch_select_driver);
        setShownTitle("选择仓库");
        ButterKnife.bind(this);

    }

    /**
     * Attaches the view before processData issues the first request.
     */
    @Override
    protected void findId() {
        presenter.attachView(this, this);
    }

    @Override
    protected void processData() {
        way_bill_id = getIntent().getStringExtra("way_bill_id");
        if (way_bill_id != null) {
            walIds = JSON.parseArray(way_bill_id, Long.class);
        }

        // The load is requested before the adapter exists, so setAdapterNotify skips any data that
        // arrives before the adapter is created. The adapter is then built over the list the
        // presenter holds.
        presenter.getStoreKeeperListData();
        adapter = new SelectDriverAdapter(presenter.getStoreKeeperList());
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SelectDriver info = presenter.getStoreKeeperList().get(position);
                // The old state is read before every flag is cleared, which makes ll_select a
                // toggle: tapping the selected row leaves no row selected, and tapping another row
                // moves the selection to it.
                boolean isSelect = info.isSelect;

                    switch (view.getId()) {
                        case R.id.ll_select:
                            for (SelectDriver temp : presenter.getStoreKeeperList()) {
                                temp.isSelect = false;
                            }
                            if (isSelect) {
                                info.isSelect = false;
                            } else {
                                info.isSelect = true;
                            }
                            pos = position;
                            adapter.notifyDataSetChanged();
                            break;
                        // Opens the details screen with the item serialized as JSON under "info",
                        // and also makes this row the only selected one.
                        case R.id.ll_look_order:
                            Intent intent = new Intent(DispatchSelectDriverActivity.this, LookDispatchActivity.class);
                            intent.putExtra("info", JSON.toJSONString(info));
                            startActivity(intent);
                            for (SelectDriver temp : presenter.getStoreKeeperList()) {
                                temp.isSelect = false;
                            }
                            info.isSelect = true;
                            pos = position;
                            adapter.notifyDataSetChanged();

                            break;
                    }

            }
        });
    }

    /**
     * Takes the storekeeper_id of the first flagged row. An id of 0 counts as no selection and
     * shows a toast instead of dispatching.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        long drivers = 0;

        for (SelectDriver temp : presenter.getStoreKeeperList()) {
            if (temp.isSelect == true) {
                drivers = temp.storekeeper_id;
                break;
            }
        }
        if (drivers == 0) {
            ToastUtil("请先选择仓库");
            return;
        }
        presenter.getToDispatch(drivers, walIds);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void exceptionAgainRequest() {

    }

    @Override
    public void exceptionRequest(boolean netError, String errMsg) {

    }

    /**
     * Replaces the adapter data only once the adapter has been created in processData.
     */
    @Override
    public void setAdapterNotify(List<SelectDriver> notifyAdaper) {
        if (adapter != null) {

            adapter.setNewData(notifyAdaper);
        }
    }

    /**
     * Sends the refresh notice before finishing; -1 is Activity.RESULT_OK.
     */
    @Override
    public void setDispatchSuccess() {
        EventBusManager.sendRefreshDispatch();

        setResult(-1);
        finish();
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    /**
     * Shows tvEmpty when the presenter's list is empty, and hides it otherwise.
     */
    @Override
    public void hideDialog() {
        if (presenter.getStoreKeeperList().size() > 0) {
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
}
