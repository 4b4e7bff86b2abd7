/*
 * Shows the dispatch list in a pull-to-refresh RecyclerView and passes refresh, load-more and
 * search actions to an injected DispatchMainPresenter. initInjector fills the presenter. initView
 * binds the views and attaches this fragment to the presenter. processData sets up the refresh
 * layout, builds the adapter over the presenter's bean list and requests data. The presenter
 * answers through the view interface: showDialog and hideDialog surround a request, and
 * setListData delivers rows. Before every fetch the fragment calls setRefresh(true) or
 * setLoadMore(true) on the presenter, and it passes true to getDispatchMainData on every path
 * except load-more.
 */
package com.lorvalin.oil.dispatch.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.widget.load.PinPianYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;
import com.lorvalin.oil.dispatch.adapter.DispatchMainListAdapter;
import com.lorvalin.oil.dispatch.bean.DispatchMainBean;
import com.lorvalin.oil.dispatch.presenter.DispatchMainPresenter;
import com.lorvalin.oil.dispatch.presenter.IDispatchMainContact;

import java.util.List;

import javax.inject.Inject;

/**
 * 调度主页
 */

public class DispatchMainFragment extends BaseFragment implements IDispatchMainContact.IDispatchMainView {
    @Inject
    DispatchMainPresenter presenter;
    /**
     * ButterKnife.bind in initView assigns this field, and releasing unbinder sets it back to
     * null.
     */
    RecyclerView mRecycleView;
    TextView tvEmpty;
    SmartRefreshLayout mSmartFresh;
    Button searchButton;
    EditText searchTextkey;
    Unbinder unbinder;
    /**
     * Created in processData; while it is still null, setListData drops any data it receives.
     */
    private DispatchMainListAdapter adapter;

    @Override
    protected void initInjector() {
        // This must run before initView, because initView calls attachView on the presenter field
        // that this injection fills.
        DaggerFragmentComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dispatch_main;
    }

    @Override
    protected void initView(View view) {
        // Binding comes first because searchButton and the other view fields stay null until it
        // runs.
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(mContext, this);

        //搜索按钮
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setRefresh(true);
                // The text is trimmed, so an entry of '  A12 ' is stored as 'A12'. The key is set
                // before the fetch is issued.
                presenter.search_key = searchTextkey.getText().toString().trim();
                presenter.getDispatchMainData(true);
            }
        });
    }

    @Override
    public void processData() {
        setRefresh();

        // The adapter is built on the list the presenter returns, and hideDialog reads the same
        // getter to decide whether to show the empty label.
        adapter = new DispatchMainListAdapter(presenter.getMainBeanList());
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(adapter);

        // The first load makes the same two calls as a pull-down refresh.
        presenter.setRefresh(true);
        presenter.getDispatchMainData(true);
    }

    private void setRefresh() {
        mSmartFresh.setRefreshHeader(new PinPianYiView(mContext));
        // The rebound lasts 800 ms. The header is 90 and the footer 30, in the library's dp units.
        mSmartFresh.setReboundDuration(800);
        mSmartFresh.setHeaderHeight(90);
        mSmartFresh.setEnableLoadMore(true);
        mSmartFresh.setFooterHeight(30);

        mSmartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.setRefresh(true);
                presenter.getDispatchMainData(true);
            }
        });

        mSmartFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This is the only place that passes false to getDispatchMainData.
                presenter.setLoadMore(true);
                presenter.getDispatchMainData(false);
            }
        });
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        // The empty label follows the presenter's list, not the adapter: a list of size 0 shows
        // it, and a list of 3 items hides it.
        if (presenter.getMainBeanList().size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        hideLoadingDialog();
        // Both finish calls run because a request may have come from either gesture, so whichever
        // indicator is active gets stopped.
        mSmartFresh.finishRefresh();
        mSmartFresh.finishLoadMore();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void setListData(List<DispatchMainBean> mainBeanList) {
        if (adapter != null) {
            adapter.setNewData(mainBeanList);
        }
    }

    @Override
    public void exceptionRequest(boolean reqFlag, String monthTime) {

    }
}
