/*
 * Shows one page of the driver's delivery orders: type 0 is pending and type 1 is history. After
 * the views are bound and the presenter attached, the list adapter is built from the presenter's
 * order list. Refresh, load-more, the search button and every resume copy the search box text into
 * presenter.searchKey before calling getDriverMainInfo. The presenter answers through setListData,
 * showDialog, hideDialog and showMsg. hideDialog stops both spinners and shows the empty text when
 * the order list is empty.
 */
package com.lorvalin.oil.driver.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.commonlib.base.LazyFragment;
import com.example.commonlib.widget.load.PinPianYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;
import com.lorvalin.oil.driver.adapter.DriverMainListAdapter;
import com.lorvalin.oil.driver.bean.DriverOrderList;
import com.lorvalin.oil.driver.presenter.DriverMainPresenter;
import com.lorvalin.oil.driver.presenter.IDriverMainContact;

import java.util.List;

import javax.inject.Inject;

public class DriverMainChildFragment extends LazyFragment implements IDriverMainContact.IDriverMainView {
    @Inject
    DriverMainPresenter presenter;

    //只显示2种  0是待送货 1历史送货
    private int type;
    Unbinder unbinder;
    RecyclerView mRecycleView;
    SmartRefreshLayout smartFresh;
    TextView tvEmpty;
    Button searchButton;
    EditText searchTextkey;

    private DriverMainListAdapter adapter;

    @Override
    protected void onLazy() {

    }

    @Override
    protected void initInjector() {
        DaggerFragmentComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    /**
     * Creates a page for one list type and carries the type in the arguments bundle so processData
     * can read it back; for example, getInstance(1) gives a history page.
     */
    public static DriverMainChildFragment getInstance(int type) {
        DriverMainChildFragment f = new DriverMainChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before processData, because processData and setRefresh use the views
        // bound there.
        View view = inflater.inflate(R.layout.driver_main_child_fragmen, container, false);
        initView(view);
        processData();
        return view;
    }


    private void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // presenter must already be set by initInjector, or this call throws; attaching here lets
        // the presenter's callbacks reach this view.
        presenter.attachView(mContext, this);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A search starts a fresh first-page load with the current keyword, the same as a
                // pull-to-refresh.
                presenter.setRefresh(true);
                presenter.searchKey = searchTextkey.getText().toString();
                presenter.getDriverMainInfo(true, type);
                Log.d("查找司机",presenter.searchKey);
            }
        });
    }

    private void processData() {
        // With no arguments, type stays 0 and no adapter is created, so setListData then ignores
        // incoming data.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            // The adapter is built from presenter.getOrderLists(), the same call hideDialog checks
            // to decide whether to show the empty text.
            adapter = new DriverMainListAdapter(presenter.getOrderLists(), 0);
            mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecycleView.setAdapter(adapter);
        }
        setRefresh();

    }

    private void setRefresh() {
        smartFresh.setRefreshHeader(new PinPianYiView(mContext));
        smartFresh.setReboundDuration(800);
        smartFresh.setHeaderHeight(60);
        smartFresh.setFooterHeight(30);
        smartFresh.setEnableRefresh(true);
        // Only the history page (type 1) offers load-more; the pending page can only refresh.
        if (type==1){
            smartFresh.setEnableLoadMore(true);
        }else {
            smartFresh.setEnableLoadMore(false);
        }

        smartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.setRefresh(true);
                presenter.searchKey = searchTextkey.getText().toString();

                presenter.getDriverMainInfo(true, type);

            }
        });
        smartFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.setLoadMore(true);
                presenter.searchKey = searchTextkey.getText().toString();
                // The first argument is false here and true on every refresh path; apart from
                // setLoadMore, that is the only difference between the two requests.
                presenter.getDriverMainInfo(false, type);

            }
        });
    }

    @Override
    public void exceptionRequest(boolean net, String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so the list is current when the user comes back from another
        // screen, and the keyword typed earlier is kept.
        presenter.setRefresh(true);
        presenter.searchKey = searchTextkey.getText().toString();
        presenter.getDriverMainInfo(true, type);

    }


    @Override
    public void setAdapterNotify() {
    }

    @Override
    public void setListData(List<DriverOrderList> listData) {
        if (adapter != null) {
            adapter.setNewData(listData);
        }

    }


    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
        // Both spinners are finished whichever request ran.
        smartFresh.finishLoadMore();
        smartFresh.finishRefresh();
        if (presenter.getOrderLists().size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }


}
