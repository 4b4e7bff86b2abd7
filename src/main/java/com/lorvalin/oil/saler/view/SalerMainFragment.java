/*
 * Shows the salesperson's client list in a pull-to-refresh RecyclerView and lets the user mark a
 * client as visited. initInjector gets the presenter injected, and initView binds the views and
 * attaches this fragment to the presenter. processData builds the adapter over the presenter's own
 * list and asks for the first page. The presenter reports back through this view: setListData
 * swaps in rows, hideDialog ends loading and toggles the empty text, and setClientVisited confirms
 * a visit. Because the adapter and presenter share one list, edits made through getMainBeanList
 * show once the adapter is notified.
 */
package com.lorvalin.oil.saler.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.widget.load.PinPianYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;
import com.lorvalin.oil.saler.adapter.SalerMainListAdapter;
import com.lorvalin.oil.saler.bean.SalerMainBean;
import com.lorvalin.oil.saler.presenter.ISalerMainContact;
import com.lorvalin.oil.saler.presenter.SalerMainPresenter;

import java.util.List;

import javax.inject.Inject;

public class SalerMainFragment extends BaseFragment implements ISalerMainContact.ISalerMainView {
    @Inject
    SalerMainPresenter presenter;
    Unbinder unbinder;
    RecyclerView mRecycleView;
    TextView tvEmpty;
    SmartRefreshLayout mSmartFresh;
    private SalerMainListAdapter adapter;
    /**
     * Row of the last visit request, read back in setClientVisited to mark that row.
     */
    private int visitPosition;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_saler_main;
    }

    @Override
    protected void initInjector() {
        DaggerFragmentComponent.builder().applicationComponent(AppApplication.getAppComponent()).
                fragmentModule(new FragmentModule(this)).build()
                .inject(this);
    }

    @Override
    protected void initView(View view) {
        // Views must be bound and the presenter present before attachView, and before processData
        // touches mRecycleView or mSmartFresh.
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(mContext, this);
    }

    @Override
    public void processData() {
        setRefresh();
        adapter = new SalerMainListAdapter(presenter.getMainBeanList());
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(adapter);
        presenter.setRefresh(true);
        presenter.getSalerMainData(true);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            SalerMainBean salerMainBean = presenter.getMainBeanList().get(position);
            visitPosition = position;
            // Only clients whose visit_state is not "1" trigger a visit request; tapping an
            // already visited row does nothing.
            if (!salerMainBean.visit_state.equals("1")) {
                presenter.visitClient(salerMainBean.client_id);
            }
        });
    }

    private void setRefresh() {
        mSmartFresh.setRefreshHeader(new PinPianYiView(mContext));
        mSmartFresh.setReboundDuration(800);
        mSmartFresh.setHeaderHeight(90);
        // Load-more is turned off, so the list changes only through pull-to-refresh or after a
        // visit.
        mSmartFresh.setEnableLoadMore(false);
        mSmartFresh.setFooterHeight(30);
        mSmartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.setRefresh(true);
                presenter.getSalerMainData(true);
            }
        });

    }

    @Override
    public void exceptionRequest(boolean isNet, String error) {

    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        // The empty text follows the presenter's list size, so it is rechecked each time loading
        // ends.
        if (presenter.getMainBeanList().size() == 0) tvEmpty.setVisibility(View.VISIBLE);
        else tvEmpty.setVisibility(View.GONE);
        hideLoadingDialog();
        mSmartFresh.finishRefresh();
        mSmartFresh.finishLoadMore();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void setListData(List<SalerMainBean> data) {
        // Skips updates that arrive before processData has created the adapter.
        if (adapter != null) adapter.setNewData(data);
    }

    @Override
    public void setClientVisited() {
        ToastUtil("拜访成功");
        // Marks the row locally so it shows as visited at once, then re-requests the data with
        // false.
        presenter.getMainBeanList().get(visitPosition).visit_state = "1";
        adapter.notifyDataSetChanged();
        presenter.getSalerMainData(false);
    }
}
