/*
 * Shows the account balance and its bill entries, loaded with one signed POST, and pull-to-refresh
 * repeats that same request. addOnListener must run before processData, because processData wraps
 * balanceList in the adapter, sets up the refresh layout and starts the first request. On success
 * the balance text is replaced and the shared list is refilled in place. On success and on error
 * alike the refresh animation is stopped. Tapping the recharge record entry opens that screen and
 * passes it the balance text currently shown.
 */
package com.lorvalin.oil.customer.view.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.example.commonlib.widget.load.PinPianYiView;
import com.example.commonlib.widget.recycleview.NestRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.adapter.CustomBalanceAdapter;
import com.lorvalin.oil.customer.bean.BalanceInfo;
import com.lorvalin.oil.customer.bean.BalanceJsonData;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Flowable;

import org.reactivestreams.Subscription;

public class BalanceActivity extends BaseActivity {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.m_recycle_view)
    NestRecycleView mRecycleView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.smart_fresh)
    SmartRefreshLayout smartFresh;
    /**
     * Wraps balanceList, and simpleRequest hands it the refilled list through setNewData after
     * each successful load.
     */
    CustomBalanceAdapter adapter;
    /**
     * One list instance is shared with the adapter: it is cleared and refilled, never replaced, so
     * the adapter keeps referring to the same object.
     */
    List<BalanceInfo> balanceList;

    @OnClick(R.id.recharge_record)
    public void onClickRechargeRecord() {
        Intent intent = new Intent(this, RechargeRecordActivity.class);
        // Sends whatever text the balance view holds at tap time under the key "balance". Before
        // the first successful response this is the layout's initial text.
        intent.putExtra("balance", tvBalance.getText().toString());
        startActivity(intent);

    }

    @Override
    public void initInjector() {
        DaggerActivityComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_balance);
        setShownTitle("余额与对账单");
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {

    }

    @Override
    protected void addOnListener() {
        // The list is created here because processData passes this exact instance to the adapter;
        // a null list at that point would leave the adapter without backing data.
        balanceList = new ArrayList<>();
    }

    @Override
    protected void processData() {
        adapter = new CustomBalanceAdapter(balanceList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        setRefresh();
        // This is the initial load. Later reloads come only from pull-down refresh.
        simpleRequest();
    }

    private void setRefresh() {
        smartFresh.setRefreshHeader(new PinPianYiView(this));
        smartFresh.setReboundDuration(800);//回弹动画时长（毫秒）
        smartFresh.setHeaderHeight(60);
        smartFresh.setEnableOverScrollBounce(false);//关闭越界回弹功能
        smartFresh.setFooterHeight(30);
        // Load-more is turned off and its listener below has an empty body, so pulling down to
        // refresh is the only gesture that reloads data.
        smartFresh.setEnableLoadMore(false);
        smartFresh.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                simpleRequest();
            }
        });
        smartFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * Posts an empty parameter map to the account info endpoint through postSignBefore on the
     * shared Retrofit manager, then applies the schedulers from TransformUtils before subscribing.
     */
    public void simpleRequest() {
        HashMap<String, Object> map = new HashMap<>();

        Flowable<JSONObject> flowable = RetrofitManager.getInstance().postSignBefore("api/v1/clients/qry_account_info.do", map);
        flowable.compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber<JSONObject>(1) {

                    @Override
                    public void onSuccess(JSONObject json) {
                        // The refresh animation is stopped before the payload is checked, so it
                        // also ends when the data is missing or cannot be parsed.
                        smartFresh.finishRefresh();
                        // The "data" field is read as a string and parsed a second time into
                        // BalanceJsonData. If the field is absent this yields null, and the else
                        // branch shows a no-data toast.
                        String data = json.getString("data");
                        if (data != null) {
                            BalanceJsonData balanceData = JSON.parseObject(data, BalanceJsonData.class);
                            if (balanceData != null) {
                                // The balance text is updated even when bill_list is absent. In
                                // that case the previously shown entries stay on screen.
                                tvBalance.setText(balanceData.account_balance);
                                if (balanceData.bill_list != null) {
                                    // Clear followed by addAll keeps the same list object, which
                                    // is then passed to setNewData so the adapter redraws from it.
                                    balanceList.clear();
                                    balanceList.addAll(balanceData.bill_list);
                                    adapter.setNewData(balanceList);
                                }
                            }
                        } else {
                            ToastUtil("暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String responseThrowable) {
                        // The error path also stops refreshing and shows the message string
                        // delivered by the subscriber as a toast.
                        smartFresh.finishRefresh();
                        ToastUtil(responseThrowable);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {

                    }

                });
    }

    //重试
    @Override
    protected void exceptionAgainRequest() {

    }
}
