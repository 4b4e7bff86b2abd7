/*
 * Shows one tab of saler orders in a list with pull-to-refresh and load-more, backed by an
 * injected SalerOrderPresenter. The tab is chosen by an int type passed through getInstance.
 * initViews inflates and binds the layout, attaches the presenter, builds the adapter on the
 * presenter's list, and sets up refresh and a dialog; the first fetch waits for onLazy. The
 * presenter calls back to show or hide loading, fill the list and show messages. While resumed,
 * the fragment listens on EventBus for a sticky RefreshSaler, which reloads only the type 0 tab.
 */
package com.lorvalin.oil.saler.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.commonlib.base.LazyFragment;
import com.example.commonlib.manager.bean.RefreshSaler;
import com.example.commonlib.widget.dialog.InputInfoDailog;
import com.example.commonlib.widget.load.PinPianYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.view.AgreementActivity;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;
import com.lorvalin.oil.saler.adapter.SalerOrderAdapter;
import com.lorvalin.oil.saler.bean.SalerOrderBean;
import com.lorvalin.oil.saler.presenter.ISalerOrderContact;
import com.lorvalin.oil.saler.presenter.SalerOrderPresenter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SalerOrderChildFragment extends LazyFragment implements ISalerOrderContact.ISalerSelectView {
    TextView tvOrderText;
    ImageView ivOrderArrow;
    LinearLayout llOrderDate;
    RecyclerView mRecycleView;
    SmartRefreshLayout mSmartFresh;
    TextView tvEmpty;
    @Inject
    SalerOrderPresenter presenter;

    /**
     * Holds the result of ButterKnife.bind for this fragment's view.
     */
    Unbinder unbinder;
    private SalerOrderAdapter adapter;
    private InputInfoDailog alertDialog;
    private int savePosition;
    /**
     * Tab selector read from the arguments in processData and sent with every order request; it
     * stays 0 when there are no arguments.
     */
    private int type;
    @Override
    protected void initInjector() {
        DaggerFragmentComponent.builder().applicationComponent(AppApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saler_order_child, container, false);
        // Views must be bound before initView and processData, because both use the bound fields
        // and the presenter.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        processData();
        return view;
    }

    @Override
    protected void onLazy() {
        // Reads type, so it depends on processData having already run inside initViews.
        presenter.setRefresh(true);
        presenter.getSalerOrderData(true, type);
    }

    /**
     * Puts type in the arguments bundle, which Android keeps when it re-creates the fragment;
     * processData reads it back under the same key.
     */
    public static SalerOrderChildFragment getInstance(int type) {
        SalerOrderChildFragment fragment = new SalerOrderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void initView(View view) {
        presenter.attachView(mContext, this);
    }

    public void processData() {
        // adapter and type are set only when arguments exist. getInstance always supplies them; a
        // fragment made another way gets no adapter.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            adapter = new SalerOrderAdapter(presenter.getOrderBeanList(), type);
            mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecycleView.setAdapter(adapter);
            if (type == 1 || type == 2) {
                // Any child click in the item opens the agreement page
                adapter.setOnItemChildClickListener((adapter, view, position) -> {
                    SalerOrderBean bean = presenter.getOrderBeanList().get(position);
                    Intent intent = new Intent(mContext, AgreementActivity.class);
                    // The agreement page receives "2" as agreementType whichever order row was
                    // clicked.
                    intent.putExtra("agreementType", "2");
                    startActivity(intent);
                });
            }
        }
        setRefresh();
        initDialog();
    }

    public void initDialog() {
        alertDialog = new InputInfoDailog(getActivity());
        alertDialog.builder();
        // The dialog cannot be closed by touching outside it or by pressing Back, only through its
        // buttons.
        alertDialog.setDialogOnTouchClose(false);
        alertDialog.setOnBackKeyClose(false);
        alertDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    private void setRefresh() {
        mSmartFresh.setRefreshHeader(new PinPianYiView(mContext));
        mSmartFresh.setReboundDuration(800);
        mSmartFresh.setHeaderHeight(90);
        mSmartFresh.setEnableOverScrollBounce(false);
        mSmartFresh.setEnableRefresh(true);
        mSmartFresh.setEnableLoadMore(true);
        mSmartFresh.setFooterHeight(30);
        mSmartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down sends true with this tab's type; load-more sets the load-more flag and
                // sends false.
                presenter.setRefresh(true);
                presenter.getSalerOrderData(true, type);
            }
        });
        mSmartFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                presenter.setLoadMore(true);
                presenter.getSalerOrderData(false, type);
            }
        });
    }

    @Override
    public void exceptionRequest(boolean is, String exception) {

    }

    @Override
    public void setListData(List<SalerOrderBean> list) {
        adapter.setNewData(list);

    }

    @Override
    public void saveSuccess() {
        ToastUtil("保存成功");
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
        // The empty text follows the presenter's list size after each request. Finishing both
        // animations covers a refresh, a load-more and the first load alike.
        if (presenter.getOrderBeanList().size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        mSmartFresh.finishLoadMore();
        mSmartFresh.finishRefresh();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }

    /**
     * sticky = true means a RefreshSaler posted while nothing was registered is delivered as soon
     * as register runs in onResume.
     */
    @Subscribe(sticky = true)
    public void sendRefreshSaler(RefreshSaler refreshSaler) {

        if (refreshSaler != null) {
            if (type == 0) {
                presenter.setRefresh(true);
                presenter.getSalerOrderData(true, type);
            }
            // Removing the sticky event stops the next registration from receiving it again;
            // whichever registered instance handles it first removes it.
            EventBus.getDefault().removeStickyEvent(refreshSaler);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is tied to resume and pause, so events arrive only while the fragment is
        // resumed, and every register is matched by an unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
