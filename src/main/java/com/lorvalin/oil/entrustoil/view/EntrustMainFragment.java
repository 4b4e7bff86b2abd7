/*
 * Shows one page of entrust orders, current or history depending on the type argument, in a
 * pull-to-refresh list backed by the presenter's main list. The fragment binds its views, attaches
 * itself to the injected presenter, builds the adapter over presenter.getMainList(), and asks the
 * presenter for data on start, on pull-down and on search. The presenter reports back through
 * showDialog, hideDialog and setAdapterNotify. Tapping a current order copies its car, photo,
 * volume and address data toward MainActivity's take-picture screen, through saved preferences
 * and, if that screen already exists, directly into its presenter.
 */
package com.lorvalin.oil.entrustoil.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.tools.common.TimeUtil;
import com.example.commonlib.widget.load.PinPianYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.MainActivity;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;
import com.lorvalin.oil.entrustoil.adapter.EntrustMainListAdapter;
import com.lorvalin.oil.entrustoil.bean.EntrustMainList;
import com.lorvalin.oil.entrustoil.bean.EntrustTakePicture;
import com.lorvalin.oil.entrustoil.bean.FarpCarInfoBean;
import com.lorvalin.oil.entrustoil.presenter.EntrustMainPresenter;
import com.lorvalin.oil.entrustoil.presenter.IEntrustMainContact;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 代他拉油首页Fragment
 *
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class EntrustMainFragment extends BaseFragment implements IEntrustMainContact.IEntrustMainView {

    @Inject
    EntrustMainPresenter presenter;

    RecyclerView mRecycleView;

    SmartRefreshLayout mSmartFresh;
    TextView tvEmpty;

    private EntrustMainListAdapter adapter;

    Unbinder unbinder;

    // Read from the arguments in processData and passed to the adapter and to every getMineData
    // call.
    private int type; //0：当前订单 1：历史订单

    Button searchButton;

    EditText searchTextkey;

    // Set by EntrustMainParentFragment when it creates this page; the item click reads its
    // mactivity to reach MainActivity.
    public EntrustMainParentFragment cts;

    // Stores type in the arguments Bundle so it survives fragment re-creation; processData reads
    // it back, defaulting to 0.
    public static EntrustMainFragment getInstance(int type) {
        EntrustMainFragment sf = new EntrustMainFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        sf.setArguments(b);
        return sf;
    }

    @Override
    protected void initInjector() {
        DaggerFragmentComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(mContext, this);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A search runs as a refresh: refresh mode is set, the trimmed text becomes the
                // presenter's search key, and the last-return time is reset to now before loading.
                presenter.setRefresh(true);
                presenter.searchKey = searchTextkey.getText().toString().trim();
                presenter.setLastReturnTime(TimeUtil.getCurrentYMDHMS());
                presenter.getMineData(true, type);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_entrust_main;
    }

    @Override
    public void processData() {
        // Without arguments, type keeps its default of 0, the current-orders list.
        if (getArguments() != null)
            type = getArguments().getInt("type", 0);

        setRefresh();

        // The adapter is given the list that presenter.getMainList() returns; setAdapterNotify
        // only calls notifyDataSetChanged, so updates appear only if the presenter changes that
        // same list.
        adapter = new EntrustMainListAdapter(presenter.getMainList(), type);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("\u6765\u4e86", "onItemChildClick: "+EntrustMainFragment.this.type);
                /**
                 * 此处点击，让代客拉油拍照那边接收数据，并跳转到代客拉油拍照
                 */
                if(EntrustMainFragment.this.type==1){
                    return;
                }
                // Any exception while copying, such as a null nested bean or a cts that was never
                // set, is caught and printed, and the click then does nothing more.
                try{
                    /**
                     * 获取到收货地址
                     */

                    EntrustMainList entrustMainList = presenter.getMainList().get(position);

                    // The take-picture entry is built field by field from the clicked order's car
                    // and order info, rather than sharing the order's objects.
                    EntrustTakePicture.FarpFile farp_file = new EntrustTakePicture.FarpFile();

                    farp_file.farp_car_info = new FarpCarInfoBean();
                    farp_file.farp_car_info.car_info_id=entrustMainList.farp_car_info.car_info_id;
                    farp_file.farp_car_info.car_number=entrustMainList.farp_car_info.car_number;
                    farp_file.farp_car_info.driver_name=entrustMainList.farp_car_info.driver_name;
                    farp_file.oil_photo_do_pic_urls =entrustMainList.farp_order_info.oil_photo_do_pic_urls;
                    farp_file.oil_photo_up_pic_urls=entrustMainList.farp_order_info.oil_photo_up_pic_urls;
                    // An empty oil volume is stored as "0"; any other value is copied unchanged.
                    if(entrustMainList.farp_order_info.oil_volume_num.equals("")){
                        farp_file.oil_volume_num="0";
                    }else{
                        farp_file.oil_volume_num=entrustMainList.farp_order_info.oil_volume_num;
                    }
                    farp_file.order_id= entrustMainList.farp_order_info.order_id;
                    farp_file.order_file_id=-entrustMainList.farp_order_info.order_file_id;
                    // The entry is serialized to JSON with fastjson and written under a fixed key
                    // in private preferences; commit writes synchronously, before the screen
                    // switch below.
                    SharedPreferences sp = mContext.getSharedPreferences("__eorder", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("__surkey", JSON.toJSONString(farp_file));
                    edit.commit();


                    MainActivity mactivity = (MainActivity) cts.mactivity;

                    // If MainActivity has not created the take-picture fragment yet, only the tab
                    // switch happens, and the saved preferences are the only place holding the
                    // selected entry.
                    if(mactivity.entrustTakePictureFragment==null){

                        Log.d("第一次", "onItemClick: 第一次");

                        mactivity.bottomNavi.check(1);

                    }else {

                        // Otherwise the existing fragment's presenter list is cleared and
                        // refilled, so it holds just this one entry.
                        mactivity.entrustTakePictureFragment.presenter.sureList.clear();
                        mactivity.entrustTakePictureFragment.presenter.sureList.add(farp_file);


                        EntrustTakePicture entrustTakePicture = new EntrustTakePicture();

                        entrustTakePicture.farp_file = new ArrayList<>();

                        entrustTakePicture.farp_file.add(farp_file);

                        entrustTakePicture.farp_info = new EntrustTakePicture.ReqFarpAddrEditModelBean();
                        entrustTakePicture.farp_info.complete_address=entrustMainList.req_farp_addr_edit_model.complete_address;
                        entrustTakePicture.farp_info.consignee=entrustMainList.req_farp_addr_edit_model.consignee;
                        entrustTakePicture.farp_info.phone_num=entrustMainList.req_farp_addr_edit_model.phone_num;
                        entrustTakePicture.farp_info.rec_addr_id=entrustMainList.req_farp_addr_edit_model.rec_addr_id;
                        entrustTakePicture.farp_info.region=entrustMainList.req_farp_addr_edit_model.region;

                        // The tab switch happens before setPageInfo and adapterNotify push the
                        // entry and the delivery address into the fragment.
                        mactivity.bottomNavi.check(1);
                        mactivity.entrustTakePictureFragment.setPageInfo(entrustTakePicture);
                        mactivity.entrustTakePictureFragment.adapterNotify();

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        presenter.setRefresh(true);
        presenter.getMineData(true, type);
    }


    /**
     * 下拉刷新控件
     */
    private void setRefresh() {
        mSmartFresh.setRefreshHeader(new PinPianYiView(mContext));
        mSmartFresh.setReboundDuration(800);
        mSmartFresh.setHeaderHeight(90);
        mSmartFresh.setEnableLoadMore(false);
        mSmartFresh.setFooterHeight(30);
        mSmartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down reload follows the same steps as a search, except that the current
                // search key is kept as it is.
                presenter.setRefresh(true);
                presenter.setLastReturnTime(TimeUtil.getCurrentYMDHMS());
                presenter.getMineData(true, type);
            }
        });
        mSmartFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loading more sets load-more mode and calls getMineData with false instead of
                // true.
                presenter.setLoadMore(true);
                presenter.getMineData(false, type);
            }
        });

    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        // After each request the empty label follows the list size, and both the refresh and
        // load-more animations are ended, whichever one started.
        if (presenter.getMainList().size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        hideLoadingDialog();

        mSmartFresh.finishRefresh();
        mSmartFresh.finishLoadMore();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void exceptionRequest(boolean isError, String msg) {

    }

    @Override
    public void setAdapterNotify() {
        // adapter is null until processData runs, so a presenter callback that arrives before then
        // is ignored.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
