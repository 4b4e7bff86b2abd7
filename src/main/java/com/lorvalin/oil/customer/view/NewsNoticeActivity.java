/*
 * Notification list screen driven by an injected NewNoticePresenter. The presenter owns the list
 * that the adapter wraps. Pull-to-refresh calls getNewsData(true) after setRefresh(true), and
 * load-more calls getNewsData(false) after setLoadMore(true). The presenter reports back through
 * the view methods: showDialog, hideDialog, setListData, adapterAllNotify and showMsg. Tapping an
 * item toggles whether it is expanded and, if it is unread, marks it read both locally and through
 * upReadNews.
 */
package com.lorvalin.oil.customer.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.widget.load.PinPianYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.adapter.NewsNoticeAdapter;
import com.lorvalin.oil.customer.bean.NewsNoticeBean;
import com.lorvalin.oil.customer.presenter.INewsNoticeContact;
import com.lorvalin.oil.customer.presenter.NewNoticePresenter;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;

import java.util.List;

import javax.inject.Inject;

public class NewsNoticeActivity extends BaseActivity implements INewsNoticeContact.INewsNoticeView {

    /**
     * Package-visible so the Dagger members injector can assign it, since Dagger field injection
     * cannot write private fields.
     */
    @Inject
    NewNoticePresenter presenter;


    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.smart_fresh)
    SmartRefreshLayout smartFresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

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
    protected void findId() {
        // Registers this activity as the presenter's view; the presenter's later callbacks depend
        // on this.
        presenter.attachView(this,this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news_notice);
        setShownTitle("消息通知");
        setBaseBackgroundColor(R.color.bg_main_2);
        ButterKnife.bind(this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {
        // The first load takes the same path as a pull-to-refresh.
        presenter.setRefresh(true);
        presenter.getNewsData(true);
        setRefresh();
        // The adapter wraps the presenter's own list, so adapterAllNotify is enough when that list
        // changes in place. The null checks in setListData and adapterAllNotify cover callbacks
        // that arrive before this assignment.
        adapter = new NewsNoticeAdapter(presenter.getNewsList());
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsNoticeBean item = presenter.getNewsList().get(position);
                // Flips the expanded state, so each tap opens or closes the item.
                if (item.isOpen){
                    item.isOpen = false;
                }else {
                    item.isOpen = true;
                }
                // The flag is set locally first, so a second tap sends no second upReadNews call
                // and the row redraws as read at once.
                if (item.read_flag==0){
                    item.read_flag = 1;
                    presenter.upReadNews(item.notice_id);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }



    private NewsNoticeAdapter adapter;
    private void setRefresh() {
        smartFresh.setRefreshHeader(new PinPianYiView(this));
        // Rebound animation of 800 ms; header and footer heights are passed in dp.
        smartFresh.setReboundDuration(800);
        smartFresh.setHeaderHeight(60f);
        smartFresh.setFooterHeight(30f);
        smartFresh.setEnableOverScrollBounce(false);
        smartFresh.setEnableLoadMore(true);
        //刷新
        smartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshLayout) {
                presenter.setRefresh(true);
                presenter.getNewsData(true);
            }
        });
        //加载
        smartFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                // false tells getNewsData that this is load-more rather than a refresh.
                presenter.setLoadMore(true);
                presenter.getNewsData(false);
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
        // Both animations are ended whichever one started the request, then the empty text is
        // shown only when the presenter's list has no items.
        smartFresh.finishLoadMore();
        smartFresh.finishRefresh();
        if (presenter.getNewsList().size()==0){
            tvEmpty.setVisibility(View.VISIBLE);
        }else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void setListData(List<NewsNoticeBean> newsList) {
        // setNewData replaces the adapter's list with the one the presenter supplies.
        if (adapter!=null)adapter.setNewData(newsList);
    }

    @Override
    public void adapterAllNotify() {
        if (adapter!=null)adapter.notifyDataSetChanged();
    }

    @Override
    public void exceptionRequest(boolean b, String msg) {

    }

    @Override
    protected void exceptionAgainRequest() {

    }
}
