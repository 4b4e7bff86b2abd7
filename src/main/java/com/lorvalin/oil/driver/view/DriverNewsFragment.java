/*
 * Shows one type of notice in a tab that loads when it first becomes visible, with pull-down
 * refresh, pull-up paging and rows that expand on tap. initViews binds the views and attaches the
 * presenter, then builds the adapter on the list from presenter.getNewsList(). onLazy and the two
 * refresh gestures all ask the presenter for data through getNewsData, passing the type from the
 * arguments. The presenter answers through setListData, showDialog and hideDialog. The expand
 * state and read flag are kept on each NewsNoticeBean in that presenter list.
 */
package com.lorvalin.oil.driver.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.LazyFragment;
import com.example.commonlib.widget.load.PinPianYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.NewsNoticeBean;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;
import com.lorvalin.oil.driver.adapter.DriverNewsNoticeAdapter;
import com.lorvalin.oil.driver.presenter.DriverNewsPresenter;
import com.lorvalin.oil.driver.presenter.IDriverNewsContact;

import java.util.List;

import javax.inject.Inject;

/**
 * 司机消息界面
 */

public class DriverNewsFragment extends LazyFragment implements IDriverNewsContact.IDriverNewsView {
    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    /**
     * Holds the result of ButterKnife.bind in initView; the view fields here are null until that
     * call runs.
     */
    Unbinder unbinder;
    @BindView(R.id.smart_fresh)
    SmartRefreshLayout smartFresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    @Inject
    DriverNewsPresenter presenter;
    private DriverNewsNoticeAdapter adapter;

    /**
     * Notice category read from the "type" argument in processData and passed to every getNewsData
     * and upReadNews call; it stays 0 if no arguments were set.
     */
    private int type;

    @Override
    protected void initInjector() {
        DaggerFragmentComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    /**
     * Use this factory rather than the constructor: processData builds the adapter only when
     * arguments exist, and the type travels under the key "type".
     */
    public static DriverNewsFragment getInstance(int type) {
        DriverNewsFragment fragment = new DriverNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.driver_main_child_fragmen, container, false);
        // Order matters: initView binds the views and attaches the presenter before processData
        // touches mRecycleView and presenter.
        initView(view);
        processData();
        return view;
    }

    private void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The presenter must be attached before onLazy or a refresh gesture calls getNewsData.
        presenter.attachView(mContext, this);
    }

    private void processData() {
        // Without arguments no adapter is built, so setListData drops results; the refresh setup
        // below still runs.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            adapter = new DriverNewsNoticeAdapter(presenter.getNewsList());
            mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecycleView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row is looked up by position in the presenter's list, the same list the
                    // adapter was built on.
                    NewsNoticeBean s1 = presenter.getNewsList().get(position);
                    if (s1.isOpen) {
                        s1.isOpen = false;
                    } else {
                        s1.isOpen = true;
                    }
                    // read_flag 0 marks an unread notice. It is set to 1 before the request, so
                    // tapping an unread notice twice sends one upReadNews, and the second tap only
                    // collapses the row.
                    if (s1.read_flag == 0) {
                        s1.read_flag = 1;
                        presenter.upReadNews(s1.notice_id, type);
                    }
                    // A full redraw shows the toggled row open or closed.
                    adapter.notifyDataSetChanged();
                }
            });

        }
        setRefresh();
    }

    @Override
    protected void onLazy() {
        // First load when the tab becomes visible; true is the same argument the pull-down refresh
        // passes.
        presenter.getNewsData(true, type);
    }

    /**
     * 下拉刷新和上拉加载的设置
     */
    private void setRefresh() {

        smartFresh.setRefreshHeader(new PinPianYiView(mContext));
        // Rebound lasts 800 ms; header and footer heights are 60 and 30 dp.
        smartFresh.setReboundDuration(800);
        smartFresh.setHeaderHeight(60);
        smartFresh.setFooterHeight(30);
        smartFresh.setEnableOverScrollBounce(false);
        smartFresh.setEnableLoadMore(true);

        smartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh flag is set before the request so the presenter knows a pull-down
                // started it.
                presenter.setRefresh(true);
                presenter.getNewsData(true, type);

            }
        });

        smartFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more passes false to getNewsData, unlike the initial load and pull-down,
                // which pass true.
                presenter.setLoadMore(true);
                presenter.getNewsData(false, type);


            }
        });
    }

    @Override
    public void setListData(List<NewsNoticeBean> list) {
        // adapter is null when the fragment had no arguments.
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
        // Both spinners are finished whichever gesture started the load. tvEmpty then follows the
        // presenter's list size: 0 shows it, 3 hides it.
        smartFresh.finishLoadMore();
        smartFresh.finishRefresh();
        if (presenter.getNewsList().size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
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
