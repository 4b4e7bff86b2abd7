/*
 * Shows the customer's shopping cart as a pull-to-refresh list with a bottom bar for select-all,
 * total price, checkout and delete. The fragment is a thin view over CustomCarPresenter, which
 * owns the cart list and the loading, selection and deletion logic and calls back through the
 * ICustomCarView methods here to redraw the adapter, the total and the select-all icon. The cart
 * reloads on resume, on pull-down, after a delete and on sticky RefreshCar or RefreshClear events.
 * The presenter must be injected before initView uses it, and initView must bind the views before
 * processData builds the adapter and refresh header.
 */
package com.lorvalin.oil.customer.view.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.manager.bean.RefreshCar;
import com.example.commonlib.manager.bean.RefreshClear;
import com.example.commonlib.widget.load.PinPianYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.adapter.CustomerCarAdapter;
import com.lorvalin.oil.customer.bean.GoodsList;
import com.lorvalin.oil.customer.presenter.main.CustomCarPresenter;
import com.lorvalin.oil.customer.presenter.main.ICustomCarContact;
import com.lorvalin.oil.customer.view.SureOrderActivity;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描    述： 客户的购物车
 */

public class CustomCarFragment extends BaseFragment implements ICustomCarContact.ICustomCarView {

    /**
     * Filled from the layout by CustomCarFragment_ViewBinding; each stays null until initView
     * binds it.
     */
    RecyclerView mRecycleView;
    SmartRefreshLayout smartFresh;
    ImageView ivAllSelect;
    TextView tvAllText;
    TextView tvTotalCash;
    TextView tvCarEdit;
    TextView tvTotalText;
    TextView tvEmpty;
    Button btnCommit;
    Unbinder unbinder;
    RelativeLayout rlBottom;
    Button btnDel;
    /**
     * Set by the injector in initInjector, and must be set before initView calls attachView.
     */
    @Inject
    CustomCarPresenter presenter;
    private CustomerCarAdapter adapter;

    /**
     * Mirrors the select-all icon: true shows ic_select_y and false shows ic_unselect_n. It starts
     * true, and every reload resets it to true.
     */
    private boolean isAllSelect = true;
    /**
     * When true, the bottom bar is in delete mode: the delete button replaces checkout and the
     * total is hidden.
     */
    private boolean isEdit;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_car;
    }

    @Override
    protected void initInjector() {
        DaggerFragmentComponent.builder().applicationComponent(AppApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    @Override
    protected void initView(View view) {
        // Binds against rootView rather than the view parameter, filling the fields above.
        unbinder = ButterKnife.bind(this, rootView);
        // Registers this fragment as the presenter's view, so the presenter's callbacks land in
        // the methods below.
        presenter.attachView(mactivity, this);
    }

    @Override
    public void processData() {
        initAdapter();
        setRefresh();
    }

    private void setRefresh() {
        smartFresh.setRefreshHeader(new PinPianYiView(mContext));
        // The rebound lasts 800 ms and the header is 60 high. Overscroll bounce and load-more are
        // off, so pull-down refresh is the only gesture.
        smartFresh.setReboundDuration(800);
        smartFresh.setHeaderHeight(60);
        smartFresh.setEnableOverScrollBounce(false);
        smartFresh.setEnableLoadMore(false);
        smartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reloads the cart and puts select-all back to checked.
                presenter.getCarData(true);
                isAllSelect = true;
                ivAllSelect.setImageResource(R.drawable.ic_select_y);
            }
        });
    }

    private void initAdapter() {
        // The adapter starts with the presenter's list, and the click handler below indexes that
        // same list, so adapter positions must stay aligned with it.
        adapter = new CustomerCarAdapter(presenter.getCarList());
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsList goodsList = presenter.getCarList().get(position);
                // The presenter applies the selection change; this view only forwards the item and
                // its index.
                presenter.selectItem(goodsList, position);
            }
        });
    }

    /**
     * 收到购物车刷新事件后重新加载购物车
     */
    @Subscribe(sticky = true)
    public void onRefreshCar(RefreshCar refreshCar) {
        // Because the subscription is sticky, a RefreshCar posted while the fragment was not
        // registered is delivered when onResume registers it.
        if (refreshCar != null) {
            presenter.getCarData(false);
            isAllSelect = true;
            ivAllSelect.setImageResource(R.drawable.ic_select_y);
            // Removing the sticky event stops it from being redelivered on the next register,
            // which would otherwise trigger a reload on every resume.
            EventBus.getDefault().removeStickyEvent(refreshCar);
        }
    }


    /**
     * 收到清空购物车事件后重新加载购物车
     */
    @Subscribe(sticky = true)
    public void onRefreshCar(RefreshClear refreshCar) {
        // Handled the same way as the RefreshCar overload; EventBus chooses between the two by the
        // event's type.
        if (refreshCar != null) {
            presenter.getCarData(false);
            isAllSelect = true;
            ivAllSelect.setImageResource(R.drawable.ic_select_y);
            EventBus.getDefault().removeStickyEvent(refreshCar);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        isAllSelect = true;
        ivAllSelect.setImageResource(R.drawable.ic_select_y);
        // Every resume reloads the cart, so coming back from SureOrderActivity shows fresh data.
        presenter.getCarData(true);
        // The fragment is registered only while resumed. Any waiting sticky events are delivered
        // during this call, after the reload above has started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Non-sticky events posted while the fragment is paused are missed; sticky ones wait for
        // the next resume.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
        // Also ends the pull-to-refresh animation, since a load started by a pull finishes here.
        smartFresh.finishRefresh();
        // With a size of 0, the edit toggle and bottom bar hide and the empty text shows; any
        // other size reverses all three.
        if (presenter.getCarList().size() == 0) {
            tvCarEdit.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvCarEdit.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void exceptionRequest(boolean isNet, String msg) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                //跳转提交订单
                List<GoodsList> goodsLists = presenter.commitCarData();
                if (goodsLists.size() == 0) {
                    ToastUtil("请选择要购买商品");
                    return;
                }
                Intent i = new Intent(mContext, SureOrderActivity.class);
                // Both lists go to SureOrderActivity as fastjson strings under the keys goodsList
                // and wareList, so the receiver must parse them back.
                i.putExtra("goodsList", JSON.toJSONString(goodsLists));
                i.putExtra("wareList", JSON.toJSONString(presenter.getWareHouseLists()));
                startActivity(i);
                break;
            case R.id.btn_del:
                presenter.delGoods();
                break;
            case R.id.iv_all_select:
                // Flips the select-all state and tells the presenter to select or clear every item
                // to match.
                if (isAllSelect) {
                    isAllSelect = false;
                    ivAllSelect.setImageResource(R.drawable.ic_unselect_n);
                    presenter.allItemSelected(false);
                } else {
                    isAllSelect = true;
                    presenter.allItemSelected(true);
                    ivAllSelect.setImageResource(R.drawable.ic_select_y);
                }
                break;
            case R.id.tv_car_edit:
                // Toggles between checkout mode (label 编辑, commit button and totals shown) and
                // delete mode (label 完成, only the delete button shown).
                if (isEdit) {
                    isEdit = false;
                    tvCarEdit.setText("编辑");
                    btnCommit.setVisibility(View.VISIBLE);
                    btnDel.setVisibility(View.GONE);
                    tvTotalText.setVisibility(View.VISIBLE);
                    tvTotalCash.setVisibility(View.VISIBLE);
                } else {
                    tvCarEdit.setText("完成");
                    isEdit = true;
                    btnCommit.setVisibility(View.GONE);
                    btnDel.setVisibility(View.VISIBLE);
                    tvTotalText.setVisibility(View.GONE);
                    tvTotalCash.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 刷新适配器
     */
    @Override
    public void adapterNotify(List<GoodsList> goodsLists) {
        // adapter is null until processData runs initAdapter, so presenter callbacks that arrive
        // earlier are dropped.
        if (adapter != null) {
            adapter.setNewData(goodsLists);
        }
    }

    @Override
    public void adapterNotifyItem(int position) {
        if (adapter != null) {
            // Redraws the whole list rather than only the given position.
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setBottomCash(String cash) {
        // Prefixes the amount with the currency string resource.
        tvTotalCash.setText(getString(R.string.rmb_money) + cash);
    }

    @Override
    public void adapterNotify() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void carDelSuccess() {
        // After a delete, the select-all state resets to checked and the cart reloads.
        isAllSelect = true;
        ivAllSelect.setImageResource(R.drawable.ic_select_y);
        presenter.getCarData(true);
    }

    @Override
    public void setSelectExitHide(boolean isHide) {
        // isHide true switches the icon to unchecked, so the next tap selects all; false switches
        // it to checked.
        if (isHide) {
            isAllSelect = false;
            ivAllSelect.setImageResource(R.drawable.ic_unselect_n);
        } else {
            isAllSelect = true;
            ivAllSelect.setImageResource(R.drawable.ic_select_y);
        }
    }

}
