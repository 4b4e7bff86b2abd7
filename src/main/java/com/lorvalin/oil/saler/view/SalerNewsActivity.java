/*
 * Shows a saler's notice list with pull-to-refresh and load-more, driven by an injected
 * SalerNewsPresenter. The presenter owns the list of NewsNoticeBean items and fetches the data.
 * This activity hands that same list to a SalerNewsAdapter and reacts to the presenter's
 * callbacks. Those callbacks toggle the loading dialog, stop the refresh animations and show an
 * empty-state text. Tapping an item expands or collapses it and marks it read the first time.
 */
package com.lorvalin.oil.saler.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import com.lorvalin.oil.customer.bean.NewsNoticeBean;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;
import com.lorvalin.oil.saler.adapter.SalerNewsAdapter;
import com.lorvalin.oil.saler.presenter.ISalerNewsContact;
import com.lorvalin.oil.saler.presenter.SalerNewsPresenter;

import java.util.List;

import javax.inject.Inject;

public class SalerNewsActivity extends BaseActivity implements ISalerNewsContact.INewsNoticeView
{
    RecyclerView mRecycleView;
    SmartRefreshLayout smartFresh;
    TextView tvEmpty;
    /**
     * Filled by initInjector through the activity component; every other method relies on it.
     */
    @Inject
    SalerNewsPresenter presenter;
    private SalerNewsAdapter adapter;

    @Override
    public void initInjector()
    {
        DaggerActivityComponent.builder().applicationComponent(AppApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_news_notice);
        setShownTitle("消息通知");
        setBaseBackgroundColor(R.color.bg_main_2);
        ButterKnife.bind(this);
    }

    @Override
    protected void addOnListener()
    {

    }

    @Override
    protected void findId()
    {
        // Links the presenter to this view so its callbacks, such as showDialog and setListData,
        // reach this activity.
        presenter.attachView(this, this);
    }

    @Override
    protected void processData()
    {
        // The first request goes out before the adapter exists, which is why setListData and
        // adapterAllNotify check adapter for null.
        presenter.setRefresh(true);
        presenter.getNewsData(true);
        setRefresh();
        // The adapter receives the presenter's list, so position in the click handler indexes the
        // same list the presenter fills.
        adapter = new SalerNewsAdapter(presenter.getNewsList());
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                NewsNoticeBean bean = presenter.getNewsList().get(position);
                // Each tap flips isOpen. For example, an unread item tapped twice opens and then
                // closes, while read_flag moves from 0 to 1 and upReadNews is sent only on the
                // first tap.
                if (bean.isOpen)
                {
                    bean.isOpen = false;
                } else
                {
                    bean.isOpen = true;
                }
                if (bean.read_flag == 0)
                {
                    bean.read_flag = 1;
                    presenter.upReadNews(bean.notice_id);
                }
                // Redraws every row so the changed isOpen and read_flag values are shown.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setRefresh()
    {
        smartFresh.setRefreshHeader(new PinPianYiView(this));
        // The rebound lasts 800 ms; the header and footer heights are in dp.
        smartFresh.setReboundDuration(800);
        smartFresh.setHeaderHeight(60);
        smartFresh.setFooterHeight(30);
        smartFresh.setEnableOverScrollBounce(false);
        smartFresh.setEnableLoadMore(true);
        smartFresh.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // Pull-down repeats the start-up call with true; load-more sets the load-more flag
                // and passes false instead.
                presenter.setRefresh(true);
                presenter.getNewsData(true);
            }
        });
        smartFresh.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {

                presenter.setLoadMore(true);
                presenter.getNewsData(false);
            }
        });
    }

    @Override
    protected void exceptionAgainRequest()
    {

    }

    @Override
    public void exceptionRequest(boolean is, String exception)
    {

    }

    @Override
    public void showDialog()
    {
        showLoadingDialog();
    }

    @Override
    public void hideDialog()
    {
        hideLoadingDialog();
        // Both animations are finished on every hide, so one callback covers a refresh, a
        // load-more and the first load.
        smartFresh.finishLoadMore();
        smartFresh.finishRefresh();
        // The empty text follows the presenter's list size, not the list passed to setListData.
        if (presenter.getNewsList().size() == 0)
        {
            tvEmpty.setVisibility(View.VISIBLE);
        } else
        {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMsg(String msg)
    {
        ToastUtil(msg);
    }

    @Override
    public void setListData(List<NewsNoticeBean> list)
    {
        if (adapter != null)
        {
            adapter.setNewData(list);
        }
    }

    @Override
    public void adapterAllNotify()
    {
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }
}
