/*
 * Shows one tab of the customer's order list in a RecyclerView with pull-to-refresh, load-more and
 * a keyword search. The injected CustomOrderPresenter owns the order list and the paging flags. A
 * search, pull, resume or sticky EventBus event sets those flags and calls getOrderData with the
 * search box text. The presenter answers through adapterNofity, hideDialog, showMsg and the
 * success callbacks. The presenter must be injected before initView, because initView calls
 * attachView. The views must be bound before processData, because it configures smartFresh and
 * mRecycleView.
 */
package com.lorvalin.oil.customer.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.LazyFragment;
import com.example.commonlib.base.WebActivity;
import com.example.commonlib.manager.EventBusManager;
import com.example.commonlib.manager.bean.RefreshHistoryOrder;
import com.example.commonlib.manager.bean.RefreshOrder;
import com.example.commonlib.tools.system.DensityUtil;
import com.example.commonlib.widget.dialog.CommonDialog;
import com.example.commonlib.widget.load.PinPianYiView;
import com.example.commonlib.widget.popup.MenuItem;
import com.example.commonlib.widget.popup.PopupTop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.adapter.OrderListAdapter;
import com.lorvalin.oil.customer.bean.OrderBean;
import com.lorvalin.oil.customer.presenter.main.CustomOrderPresenter;
import com.lorvalin.oil.customer.presenter.main.ICustomOrderContact;
import com.lorvalin.oil.customer.view.LookImgActivity;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomOrderChildFragment extends LazyFragment implements ICustomOrderContact.ICustomOrderView {

    RecyclerView mRecycleView;
    SmartRefreshLayout smartFresh;
    Unbinder unbinder;
    Unbinder unbinder1;
    TextView tvTopNotice;
    TextView tvSelectText;
    ImageView ivSelectArrow;
    LinearLayout llSelectDate;
    TextView tvPay;
    TextView tvUseCount;
    EditText searchTextkey;
    Button searchButton;
    TextView tvEmpty;
    RelativeLayout rlSelectInfo;
    /**
     * Tab kind read from the arguments; CustomOrderFragment passes 0 for the first tab and 1 for
     * the second, and the click handling below branches on whether it is 0.
     */
    private int type;

    /**
     * Assigned by the injector during initInjector; it holds the list that both the adapter and
     * the click handler index by position.
     */
    @Inject
    CustomOrderPresenter presenter;
    private OrderListAdapter adapter;

    /**
     * The type goes into the arguments Bundle rather than a field, so it is still there when
     * Android recreates the fragment; processData reads it back.
     */
    public static CustomOrderChildFragment getInstance(int type) {
        CustomOrderChildFragment fragment = new CustomOrderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInjector() {
        // Builds the fragment component from the app-wide component plus a FragmentModule for this
        // fragment, then fills the @Inject presenter field.
        DaggerFragmentComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the caller attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_custom_order_child, container, false);
        // Binding and attaching the presenter come first; processData then uses the bound
        // smartFresh and mRecycleView.
        initView(view);
        processData();
        return view;
    }

    /**
     * Nothing is deferred to lazy loading; onResume loads the list instead.
     */
    @Override
    protected void onLazy() {

    }

    protected void initView(View view) {
        // Fills the view fields through CustomOrderChildFragment_ViewBinding; searchButton and
        // searchTextkey are null until this runs.
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(mContext, this);
        //<editor-fold desc="搜索按钮,执行查询">
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search restarts from the first page: refresh mode on and last return time
                // cleared, with the box text read at click time, so an empty box sends an empty
                // key.
                showDialog();
                presenter.setRefresh(true);
                presenter.setLastReturnTime("");
                String key = searchTextkey.getText().toString();
                presenter.getOrderData(false, type, key);
            }
        });
        //</editor-fold>
    }

    /**
     * If no arguments were set, type keeps its default of 0 and the fragment acts as the
     * current-orders tab.
     */
    public void processData() {
        presenter.setRefresh(true);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        initRefresh();
        iniAdapter();
    }

    /**
     * Sticky, so a RefreshOrder posted while this fragment is paused (and unregistered) is still
     * delivered when onResume registers again. Removing it after the reload keeps it from being
     * delivered again on later registrations.
     */
    @Subscribe(sticky = true)
    public void onRefreshOrder(RefreshOrder event) {
        if (event != null) {
            presenter.setRefresh(true);
            presenter.setLastReturnTime("");
            String key = searchTextkey.getText().toString();
            presenter.getOrderData(false, type, key);
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Same reload as for RefreshOrder, triggered by a RefreshHistoryOrder event such as the one
     * setSureOrderSuccess sends.
     */
    @Subscribe(sticky = true)
    public void onRefreshOrder(RefreshHistoryOrder event) {
        if (event != null) {
            presenter.setRefresh(true);
            presenter.setLastReturnTime("");
            String key = searchTextkey.getText().toString();
            presenter.getOrderData(false, type, key);
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Registers for events and reloads on every resume, passing true where the search and refresh
     * paths pass false. Unlike those paths, it does not clear the last return time.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        presenter.setRefresh(true);
        String key = searchTextkey.getText().toString();
        presenter.getOrderData(true, type, key);
    }

    @Override
    public void onPause() {
        // Unregistering here pairs with the register in onResume, so events are only received
        // while the fragment is resumed.
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void iniAdapter() {
        // The adapter wraps the presenter's list, and type lets it vary the rows per tab.
        adapter = new OrderListAdapter(presenter.getOrderBeanList(), type);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by position in the presenter's list, so that list must
                // match the order the adapter shows.
                OrderBean orderBean = presenter.getOrderBeanList().get(position);
                switch (view.getId()) {
                    // In tab 0 this button asks before cancelling; in other tabs it opens the
                    // order's contract_url in WebActivity.
                    case R.id.tv_cancel_order:
                        //<editor-fold desc="取消订单">
                        if (type == 0) {
                            dialogQuit(position, "确定要取消订单吗？");
                        } else {
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("key_url", orderBean.contract_url);
                            startActivity(intent);
                        }
                        //</editor-fold>
                        break;
                    case R.id.tv_sure_order:
                        if (type == 0) {
                            // In tab 0 a "farp" product goes through the same cancel dialog, and
                            // any other product is confirmed at once through sureTakeOver.
                            // product_type must be non-null here, since equals is called on it.
                            if (orderBean.product_type.equals("farp")) {
                                dialogQuit(position, "确定要取消预订吗？");
                            } else {
                                presenter.sureTakeOver(position);
                            }
                        } else {
                            // In other tabs this button opens the picture viewer, with pic_list
                            // serialised to a JSON string for the Intent extra.
                            Intent intent = new Intent(mContext, LookImgActivity.class);
                            intent.putExtra("imgList", JSON.toJSONString(orderBean.pic_list));
                            intent.putExtra("product_type", orderBean.product_type);
                            startActivity(intent);
                        }
                        break;
                    // The photo button opens the picture viewer in every tab.
                    case R.id.tv_photo:
                        //<editor-fold desc="查看图片">
                        Intent intent = new Intent(mContext, LookImgActivity.class);
                        intent.putExtra("imgList", JSON.toJSONString(orderBean.pic_list));
                        intent.putExtra("product_type", orderBean.product_type);
                        startActivity(intent);
                        break;
                    //</editor-fold>
                }
            }
        });
    }


    /**
     * Both buttons are bound to anonymous listeners, so pos is final. The negative listener has no
     * action of its own; only the positive one calls presenter.cancelOrder, whose result comes
     * back through setCancelOrderSuccess.
     */
    public void dialogQuit(final int pos, String text) {
        new CommonDialog(mContext).builder().setTitle("温馨提示")
                .setMsg(text)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.cancelOrder(pos);
                    }
                }).show();
    }

    /**
     * Called when ll_select_date is tapped, through the listener set in
     * CustomOrderChildFragment_ViewBinding. It offers three period labels in a popup of 80 by 120
     * dp, converted to pixels and dropped below llSelectDate. Choosing an entry only toasts its
     * text.
     */
    public void onViewClicked() {
        List<MenuItem> list = new ArrayList<>();
        MenuItem menuItem1 = new MenuItem();
        menuItem1.setText("本月");
        list.add(menuItem1);
        MenuItem menuItem2 = new MenuItem();
        menuItem2.setText("本周");
        list.add(menuItem2);
        MenuItem menuItem3 = new MenuItem();
        menuItem3.setText("上月");
        list.add(menuItem3);
        PopupTop popupMenu = new PopupTop(getActivity());
        popupMenu.setAnimationStyle(R.style.TRM_ANIM_LEFT);
        popupMenu.setHeight(DensityUtil.dip2px(mContext, 120));
        popupMenu.setWidth(DensityUtil.dip2px(mContext, 80));
        popupMenu.showAsDropDown(llSelectDate);
        popupMenu.addMenuList(list);
        popupMenu.setOnMenuItemClickListener(new PopupTop.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position) {
                ToastUtil(list.get(position).getText());
            }
        });

    }

    //<editor-fold desc="刷新">
    private void initRefresh() {
        // Uses the custom PinPianYiView as the pull header; the heights are in the layout
        // library's own units.
        smartFresh.setRefreshHeader(new PinPianYiView(mContext));
        smartFresh.setReboundDuration(800);
        smartFresh.setHeaderHeight(60);
        smartFresh.setFooterHeight(30);
        smartFresh.setEnableOverScrollBounce(false);
        smartFresh.setEnableLoadMore(true);
        // Pulling down resets paging the same way a search does.
        smartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.setRefresh(true);
                presenter.setLastReturnTime("");
                String key = searchTextkey.getText().toString();
                presenter.getOrderData(false, type, key);
            }
        });
        smartFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the stored last return time, unlike refresh, so the presenter
                // can carry on from the previous page.
                presenter.setLoadMore(true);
                String key = searchTextkey.getText().toString();
                presenter.getOrderData(false, type, key);
            }
        });
    }
    //</editor-fold>

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    /**
     * Ends both the refresh and the load-more animations whichever one started the request. The
     * empty label then follows the presenter's list size, so 0 orders shows tvEmpty.
     */
    @Override
    public void hideDialog() {
        hideLoadingDialog();
        smartFresh.finishRefresh();
        smartFresh.finishLoadMore();
        if (presenter.getOrderBeanList().size() == 0) {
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
    public void adapterNofity(List<OrderBean> beanList) {
        // Guards against a callback arriving before iniAdapter has created the adapter.
        if (adapter != null) {
            adapter.setNewData(beanList);
        }
    }

    /**
     * After a confirmation, reloads this list, asks the history tab to reload through
     * EventBusManager, and opens the returned url in WebActivity.
     */
    @Override
    public void setSureOrderSuccess(String url) {
        ToastUtil("确认成功");
        presenter.setRefresh(true);
        String key = searchTextkey.getText().toString();
        presenter.getOrderData(true, type, key);
        EventBusManager.sendRefreshHistoryOrder();
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("key_url", url);
        startActivity(intent);
    }

    /**
     * After a cancellation, only this tab's list is reloaded.
     */
    @Override
    public void setCancelOrderSuccess() {
        ToastUtil("取消成功");
        presenter.setRefresh(true);
        String key = searchTextkey.getText().toString();
        presenter.getOrderData(true, type, key);
    }

    /**
     * Request failures get no handling of their own in this fragment.
     */
    @Override
    public void exceptionRequest(boolean initiative, String msg) {

    }
}
