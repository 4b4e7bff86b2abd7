/*
 * Shows one tab of dispatch orders, and the integer "type" argument set in getInstance decides
 * what the tab does: 0 is a selectable list with a dispatch button, 1 is a list that can load more
 * pages, and any other value is a self-pickup list whose order codes can be typed in and saved.
 * Each adapter is built from presenter.getMainBeanList(), and the click handlers read and change
 * rows through that same getter by position. The presenter fills data through getDispatchMainData
 * and reports back through setListData, showDialog, hideDialog, showMsg and saveSuccess. Reloads
 * come from the search button, pull-to-refresh, load-more, onResume and a sticky RefreshDispatch
 * event. For type 0, the ids of the selected rows go to DispatchSelectDriverActivity as a JSON
 * array string.
 */
package com.lorvalin.oil.dispatch.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.LazyFragment;
import com.example.commonlib.manager.bean.RefreshDispatch;
import com.example.commonlib.widget.dialog.InputInfoDailog;
import com.example.commonlib.widget.load.PinPianYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;
import com.lorvalin.oil.dispatch.adapter.DispatchDriverOrderAdapter;
import com.lorvalin.oil.dispatch.adapter.DispatchSelfTakeOrderAdapter;
import com.lorvalin.oil.dispatch.adapter.NoDispatchOrderListAdapter;
import com.lorvalin.oil.dispatch.bean.DispatchSelectOrder;
import com.lorvalin.oil.dispatch.presenter.DispatchSelectPresenter;
import com.lorvalin.oil.dispatch.presenter.IDispatchSelectContect;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The view side of IDispatchSelectContect, so the injected presenter can call back into the list,
 * the dialogs and the empty state.
 */
public class DispatchSelectChildFragment extends LazyFragment implements IDispatchSelectContect.IDispatchSelectView {

    @BindView(R.id.tv_select_text)
    TextView tvSelectText;
    @BindView(R.id.iv_select_arrow)
    ImageView ivSelectArrow;
    @BindView(R.id.ll_select_date)
    LinearLayout llSelectDate;
    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.smart_fresh)
    SmartRefreshLayout mSmartFresh;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_to_dispatch)
    TextView tvToDispatch;
    /**
     * Holds the ButterKnife bindings made in initViews.
     */
    Unbinder unbinder;
    /**
     * Tab mode, copied from the arguments in processData; setRefresh, setListData, hideDialog and
     * showMsg all branch on it.
     */
    private int type;

    @Inject
    DispatchSelectPresenter presenter;
    /**
     * Only set when type is neither 0 nor 1; the self-pickup dialog and saveSuccess use it
     * directly.
     */
    DispatchSelfTakeOrderAdapter selfAdapter;
    private NoDispatchOrderListAdapter noAdapter;
    private DispatchDriverOrderAdapter adapter;
    /**
     * Row whose self-pickup code save is in progress; saveSuccess uses it to find the row to mark
     * as saved.
     */
    private int savePosition;
    /**
     * A single input dialog built once in initDialog and reused for every row; each opening sets
     * its text and confirm listener again.
     */
    private InputInfoDailog alertDialog;

    /**
     * Does nothing here; loading is started from onResume and the other reload triggers instead.
     */
    @Override
    protected void onLazy() {

    }

    @Override
    protected void initInjector() {
        DaggerFragmentComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(DispatchSelectChildFragment.this);
    }

    /**
     * Binding must come before initView and processData, because both use the bound views
     * (searchButton, tvToDispatch, mRecycleView, mSmartFresh).
     */
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dispatch_select_child, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        processData();
        return view;
    }

    /**
     * Stores state under "type"; processData reads it back under the same key to choose the
     * adapter.
     */
    public static DispatchSelectChildFragment getInstance(int state) {
        DispatchSelectChildFragment fragment = new DispatchSelectChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", state);
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R.id.search_button)
    Button searchButton;
    @BindView(R.id.search_textkey)
    EditText searchTextkey;
    /**
     * attachView runs first so the presenter has its view before any request is made. A search
     * restarts from the first page (true) with the trimmed keyword placed in presenter.searchKey.
     */
    protected void initView(View view) {
        presenter.attachView(mContext, this);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.setRefresh(true);
                presenter.searchKey = searchTextkey.getText().toString().trim();
                presenter.getDispatchMainData(true, type);
            }
        });
    }

    /**
     * Chooses the adapter and click handling from the "type" argument, then sets up refresh and
     * the dialog. The order matters: setRefresh reads type to decide whether load-more is enabled.
     */
    public void processData() {
        if (getArguments() != null) {
            int state = getArguments().getInt("type");
            type = state;
            if (type == 1) {
                tvToDispatch.setVisibility(View.GONE);
                adapter = new DispatchDriverOrderAdapter(presenter.getMainBeanList(), 0);
                mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecycleView.setAdapter(adapter);
            } else if (type == 0) {
                tvToDispatch.setVisibility(View.VISIBLE);
                noAdapter = new NoDispatchOrderListAdapter(presenter.getMainBeanList());
                mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecycleView.setAdapter(noAdapter);

                // A tap flips isSelect on that row; onViewClicked later collects every flagged
                // row, so several orders can be selected for one dispatch.
                noAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        DispatchSelectOrder info = presenter.getMainBeanList().get(position);
                        if (info.isSelect) {
                            info.isSelect = false;
                        } else {
                            info.isSelect = true;
                        }
                        noAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                tvToDispatch.setVisibility(View.GONE);
                selfAdapter = new DispatchSelfTakeOrderAdapter(presenter.getMainBeanList());
                mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecycleView.setAdapter(selfAdapter);
                // The code cell opens the input dialog. The save button saves only when isSave is
                // set; otherwise it also opens the dialog.
                selfAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        switch (view.getId()) {

                            case R.id.tv_order_code:
                                dialogInputDensity(position);
                                break;

                            case R.id.tv_save:
                                DispatchSelectOrder order = presenter.getMainBeanList().get(position);
                                // Recorded before validation, so it always points at the last row
                                // whose save button was tapped.
                                savePosition = position;
                                if (order.isSave) {
                                    // The same text is used as the dialog hint, so a code that is
                                    // empty or still equals that text is treated as not entered
                                    // and is not sent.
                                    if (TextUtils.isEmpty(order.selfTakeOrderCode) || "请输入自提单号".equals(order.selfTakeOrderCode)) {
                                        ToastUtil("请输入自提单号");
                                        return;
                                    }
                                    presenter.saveSelfOrder(order.waybill_info.Id, order.selfTakeOrderCode);
                                } else {
                                    dialogInputDensity(position);
                                }
                                break;
                        }
                    }
                });
            }
        }
        // Runs for every type, after type has been assigned.
        setRefresh();
        initDialog();
    }

    /**
     * builder() is called on the new dialog before any setter. Touching outside and the back key
     * are both disabled, so the dialog closes only through its buttons. The cancel listener has an
     * empty body.
     */
    public void initDialog() {
        (alertDialog = new InputInfoDailog(getActivity())).builder();
        alertDialog.setDialogOnTouchClose(false);
        alertDialog.setOnBackKeyClose(false);
        alertDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Fills the shared dialog with the row's current code and sets a new confirm listener bound to
     * this row and position. On confirm the code is written into the row; if the row has isSave
     * set, it is saved straight away and savePosition is recorded for saveSuccess.
     */
    public void dialogInputDensity(final int position) {
        final DispatchSelectOrder order = presenter.getMainBeanList().get(position);
        // Null only before initDialog has run; in that case the tap is ignored.
        if (alertDialog != null) {
            alertDialog.setEditTextNum(19);
            alertDialog.setTitle("填写单号");
            alertDialog.setMinLinesNum(1);
            alertDialog.setEditText(order.selfTakeOrderCode);
            alertDialog.setEditTextHint("请输入自提单号");
            alertDialog.setPositiveButton("确定", new InputInfoDailog.onSelectedListenter() {
                @Override
                public void selectedPosition(String code) {
                    order.selfTakeOrderCode = code;
                    selfAdapter.notifyDataSetChanged();
                    if (order.isSave) {
                        savePosition = position;
                        presenter.saveSelfOrder(order.waybill_info.Id, code);
                    }
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Collects the waybill ids of every selected row. For example, if the rows with ids 12 and 15
     * are selected, the extra "way_bill_id" is "[12,15]", which DispatchSelectDriverActivity reads
     * back with JSON.parseArray.
     */
    @OnClick(R.id.tv_to_dispatch)
    public void onViewClicked() {
        List<Long> ids = new ArrayList<>();
        for (DispatchSelectOrder order : presenter.getMainBeanList()) {
            if (order.isSelect) {
                ids.add(order.waybill_info.Id);
            }
        }
        // With nothing selected, a toast is shown and no screen is opened.
        if (ids.size() == 0) {
            ToastUtil("请先选择订单再进行派单");
            return;
        }
        Intent intent = new Intent(mContext, DispatchSelectDriverActivity.class);
        intent.putExtra("way_bill_id", JSON.toJSONString(ids));
        startActivity(intent);
    }

    /**
     * Sets up the pull-to-refresh header and sizes. Pull-to-refresh always reloads page one
     * (true). Load-more sets the presenter's load-more flag and asks for the next page (false),
     * and it is enabled only for type 1.
     */
    private void setRefresh() {
        mSmartFresh.setRefreshHeader(new PinPianYiView(mContext));
        mSmartFresh.setReboundDuration(800);
        mSmartFresh.setHeaderHeight(90);
        mSmartFresh.setEnableOverScrollBounce(false);
        mSmartFresh.setEnableRefresh(true);
        if (type == 1) {
            mSmartFresh.setEnableLoadMore(true);
        } else {
            mSmartFresh.setEnableLoadMore(false);
        }
        mSmartFresh.setFooterHeight(30);
        mSmartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.setRefresh(true);
                presenter.getDispatchMainData(true, type);
            }
        });
        mSmartFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.setLoadMore(true);
                presenter.getDispatchMainData(false, type);
            }
        });
    }

    /**
     * Because the subscription is sticky, an event posted while this tab was paused is delivered
     * when onResume registers again. Only type 0 reloads, but any instance that receives the event
     * removes it, so it is not delivered again at the next register.
     */
    @Subscribe(sticky = true)
    public void onRefreshCar(RefreshDispatch refresh) {
        if (refresh != null) {
            if (type == 0) {
                presenter.setRefresh(true);
                presenter.getDispatchMainData(true, type);
            }
            EventBus.getDefault().removeStickyEvent(refresh);
        }
    }

    /**
     * Registers for events and reloads page one on every resume, so the list is fresh when the
     * user returns from the dispatch screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        presenter.setRefresh(true);
        presenter.getDispatchMainData(true, type);
    }

    /**
     * Balances the register in onResume; EventBus throws if the same subscriber registers twice.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void exceptionRequest(boolean netError, String errMsg) {

    }

    /**
     * Passes the presenter's result to the adapter that processData created for this type.
     */
    @Override
    public void setListData(List<DispatchSelectOrder> listBean) {
        if (type == 1) {
            adapter.setNewData(listBean);
        } else if (type == 0) {
            noAdapter.setNewData(listBean);
        } else {
            selfAdapter.setNewData(listBean);
        }
    }

    /**
     * Finds the saved row through savePosition and clears isSave, so that row's save button no
     * longer sends a request.
     */
    @Override
    public void saveSuccess() {
        ToastUtil("保存成功");
        DispatchSelectOrder order = presenter.getMainBeanList().get(savePosition);
        order.isSave = false;
        selfAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    /**
     * Called when a load ends. An empty list shows tvEmpty and hides the dispatch button;
     * otherwise the button shows only for type 0. Both refresh and load-more are finished, so
     * whichever one started the request stops animating.
     */
    @Override
    public void hideDialog() {
        hideLoadingDialog();
        if (presenter.getMainBeanList().size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            tvToDispatch.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            if (type == 0) {
                tvToDispatch.setVisibility(View.VISIBLE);
            } else {
                tvToDispatch.setVisibility(View.GONE);
            }
        }
        mSmartFresh.finishLoadMore();
        mSmartFresh.finishRefresh();
    }

    /**
     * Always shows the message as a toast. When it is the fixed empty-result text, the matching
     * adapter gets null data so rows from an earlier load are cleared.
     */
    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
        if ("暂无数据".equals(msg)) {
            if (type == 1) {
                adapter.setNewData(null);
            } else if (type == 0) {
                noAdapter.setNewData(null);
            } else {
                selfAdapter.setNewData(null);
            }
        }
    }
}
