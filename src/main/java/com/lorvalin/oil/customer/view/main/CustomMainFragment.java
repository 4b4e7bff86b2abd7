/*
 * Builds the customer home screen as one RecyclerView whose sections come from a list of MainItem
 * records handed back by the injected presenter. processData creates the delegate adapter, asks
 * the presenter for data, sets up pull-to-refresh and registers a result listener on the host
 * MainActivity. setMainDataSuccess rebuilds the section list in the order the items arrive,
 * creating or reusing one adapter per section. The oil dispatch section shares oilPoint,
 * carCodeList and clickSure with the result listener: choices made in the point and plate
 * activities fill them, the section's button turns them into an order list for the confirm
 * activity, and a confirmed order clears them.
 */
package com.lorvalin.oil.customer.view.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.widget.load.PinPianYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.MainActivity;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.adapter.BannerAdapter;
import com.lorvalin.oil.customer.adapter.BottomAdapter;
import com.lorvalin.oil.customer.adapter.DispatchOilAdapter;
import com.lorvalin.oil.customer.adapter.ModelCarBuyAdapter;
import com.lorvalin.oil.customer.adapter.ModelRecommendAdapter;
import com.lorvalin.oil.customer.adapter.TextItemAdapter;
import com.lorvalin.oil.customer.bean.FarpCarCode;
import com.lorvalin.oil.customer.bean.FarpOilPointAddr;
import com.lorvalin.oil.customer.bean.GoodsList;
import com.lorvalin.oil.customer.bean.MainItem;
import com.lorvalin.oil.customer.bean.MainSelectCarCode;
import com.lorvalin.oil.customer.bean.SelectOilPoint;
import com.lorvalin.oil.customer.bean.SureOilPoint;
import com.lorvalin.oil.customer.presenter.main.CustomMainPresenter;
import com.lorvalin.oil.customer.presenter.main.ICustomMainContact;
import com.lorvalin.oil.customer.view.CustomSelectCarCodeActivity;
import com.lorvalin.oil.customer.view.CustomSelectOilPointActivity;
import com.lorvalin.oil.customer.view.CustomSureOilPiontActivity;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class CustomMainFragment extends BaseFragment implements ICustomMainContact.ICustomMainView {
    @Inject
    CustomMainPresenter presenter;

    /**
     * The three request codes are passed to startActivityForResult in the dispatch listener and
     * matched in forResult's switch, so each value must stay unique and identical in both places.
     */
    public static final int TO_OIL_SELECT = 1021;                       //去选择油点
    public static final int TO_CAR_SELECT = 1022;                       //选择车牌
    public static final int SURE_POINT_SUCCESS = 1023;                       //确认油点成功

    @BindView(R.id.recycle_view_main)
    RecyclerView recycleViewMain;
    @BindView(R.id.m_smart_fresh)
    SmartRefreshLayout mSmartFresh;

    Unbinder unbinder;
    /**
     * Holds the binding made in initView for recycleViewMain and mSmartFresh.
     */
    Unbinder unbinder1;

    private BannerAdapter headerAdapter;
    private BottomAdapter bottomAdapter;
    private ModelRecommendAdapter bodyAdapter;
    private ModelCarBuyAdapter carBuyAdapter;
    private DelegateAdapter mDelegateAdapter;
    private DispatchOilAdapter dispatchOilAdapter;
    private List<DelegateAdapter.Adapter> mAdapterLinkedList;

    List<GoodsList> goodsLists;
    List<MainSelectCarCode> carCodeList;
    /**
     * Set to true only when a confirm-order result comes back and never set back to false in this
     * class, so every later rebuild of the dispatch section clears what it shows.
     */
    private boolean clickSure;

    /**
     * The chosen oil point, either picked in the select activity or prefilled from the first
     * dispatch entry; onBtnHandle refuses to continue while it is null.
     */
    SelectOilPoint oilPoint;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_main;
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
        // Binds the fields that initAdapter and setRefresh use, so both need this binding in place
        // first.
        unbinder1 = ButterKnife.bind(this, rootView);
        // Registers this fragment as the presenter's view, which is how showDialog, hideDialog and
        // setMainDataSuccess get called.
        presenter.attachView(mContext, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void processData() {
        // Starts with an empty list rather than null, so onBtnHandle reports a missing plate by
        // size before anything is chosen.
        carCodeList = new ArrayList<>();

        initAdapter();                          //初始化适配器
        presenter.getCustomMainData(true);          //获取信息
        setRefresh();

        // Casts mContext to MainActivity, so this fragment must be hosted by that activity or a
        // ClassCastException follows.
        forResult();

    }

    /**
     * 处理页面返回结果
     */
    private void forResult() {


        ((MainActivity) mContext).setActivityResultData(new MainActivity.OnResultDataListener() {
            @Override
            public void onData(int requestCode, int resultCode, Intent data) {

                // The switch keys on requestCode alone; resultCode is passed in but not read.
                switch (requestCode) {
                    case TO_OIL_SELECT:
                        // A null intent leaves the current choice as it was.
                        if (data != null) {
                            String selectOilPoint = data.getStringExtra("selectOilPoint");

                            // The parsed object feeds onBtnHandle while the raw JSON string goes
                            // to the adapter for display, so both come from the same extra.
                            oilPoint = JSON.parseObject(selectOilPoint, SelectOilPoint.class);
                            dispatchOilAdapter.setOilPointDataInfo(selectOilPoint);
                        }
                        break;
                    case TO_CAR_SELECT:
                        if (data != null) {
                            String selectCarCode = data.getStringExtra("selectCarCode");
                            // Replaces the whole plate list with the returned array rather than
                            // adding to it.
                            carCodeList = JSON.parseArray(selectCarCode, MainSelectCarCode.class);
                            dispatchOilAdapter.setCarCodeData(carCodeList);
                        }
                        break;
                    case SURE_POINT_SUCCESS:
                        // Clears the shown selection and both stored choices, so the next button
                        // press asks again for a point and a plate; nulling carCodeList is why the
                        // rebuild path checks for null before reuse.
                        clickSure = true;
                        dispatchOilAdapter.setClearData();
                        oilPoint = null;
                        carCodeList = null;
                        break;
                }
            }
        });


    }

    private void initAdapter() {

        // A new list and a new delegate adapter on every call; setMainDataSuccess calls this, so
        // each load starts from an empty set of sections.
        mAdapterLinkedList = new LinkedList<>();
        mDelegateAdapter = initDelegateAdapter(recycleViewMain);

    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
        // Ends the pull-to-refresh header animation as well, since the refresh listener relies on
        // the presenter hiding the dialog when loading is done.
        mSmartFresh.finishRefresh();
    }

    @Override
    public void setMainDataSuccess(List<MainItem> mainItems) {

        Log.d("来了:", "这里是获取数据成功");

        // Sections are rebuilt from scratch, one entry per MainItem in the order received; for
        // example items BANNER, DISPATCHOIL, RECOMMEND give exactly those three sections top to
        // bottom.
        mAdapterLinkedList.clear();
        initAdapter();
        mSmartFresh.finishRefresh();

        //根据数据创建适配器
        for (MainItem mainItem : mainItems) {
            switch (mainItem.adapterType) {
                case MainItem.BANNER:
                    // Banner, recommend, car-buy and bottom adapters are created once and reused
                    // on later loads with fresh data, while dispatch and text adapters are made
                    // new each time.
                    if (headerAdapter == null)
                        headerAdapter = setBannerAdapter();
                    mAdapterLinkedList.add(headerAdapter);
                    headerAdapter.setBannerData(mainItem.banners);
                    break;
                case MainItem.RECOMMEND:
                    if (bodyAdapter == null)
                        bodyAdapter = initRecommendAdapter(mainItem.recommends);
                    mAdapterLinkedList.add(bodyAdapter);
                    bodyAdapter.setNewGoodsLists(mainItem.recommends);
                    break;
                case MainItem.CARBUY:
                    if (carBuyAdapter == null)
                        carBuyAdapter = initCarBuyAdapter(mainItem.carBuy);
                    mAdapterLinkedList.add(carBuyAdapter);
                    carBuyAdapter.setNewGoodsLists(mainItem.carBuy);
                    break;
                case MainItem.BOTTOMTEXT:
                    if (bottomAdapter == null)
                        bottomAdapter = initBottomAdapter();
                    mAdapterLinkedList.add(bottomAdapter);
                    bottomAdapter.setData(mainItem.bottomBeans);
                    break;
                case MainItem.DISPATCHOIL:
                    // Built anew on each load, which is why the click listener and the cleared
                    // state below are set again every time.
                    dispatchOilAdapter = initDispatchOilAdapter();
                    mAdapterLinkedList.add(dispatchOilAdapter);
                    dispatchOilAdapter.setData(mainItem.dispatchOils);
                    // Only the first dispatch entry is read for prefilled values; an empty or null
                    // list leaves oilPoint and carCodeList untouched.
                    if (mainItem.dispatchOils != null && !mainItem.dispatchOils.isEmpty()) {
                        if (mainItem.dispatchOils.get(0).farp_addr_list != null) {
                            // Copies the server's point into a SelectOilPoint so onBtnHandle
                            // treats it the same as a point chosen by hand.
                            FarpOilPointAddr farp_addr_list = mainItem.dispatchOils.get(0).farp_addr_list;
                            SelectOilPoint selectOilPoint = new SelectOilPoint();
                            selectOilPoint.farp_address = farp_addr_list.farp_address;
                            selectOilPoint.farp_id = farp_addr_list.farp_id;
                            selectOilPoint.farp_name = farp_addr_list.farp_name;
                            selectOilPoint.farp_pic = farp_addr_list.farp_pic;
                            oilPoint = selectOilPoint;
                        }
                        if (mainItem.dispatchOils.get(0).farp_car_list != null) {
                            // 确认下单后列表会被置空
                            if (carCodeList == null) {
                                carCodeList = new ArrayList<>();
                            }
                            // Clearing before the add means a prefilled plate replaces earlier
                            // picks: three plates chosen by hand become one after a refresh that
                            // carries farp_car_list.
                            carCodeList.clear();
                            FarpCarCode farp_car_list = mainItem.dispatchOils.get(0).farp_car_list;
                            MainSelectCarCode carCode = new MainSelectCarCode();
                            carCode.car_info_id = farp_car_list.car_info_id;
                            carCode.car_number = farp_car_list.car_number;
                            carCode.driver_name = farp_car_list.driver_name;
                            carCodeList.add(carCode);
                        }
                    }
                    dispatchOilAdapter.setItemClickLis(new DispatchOilAdapter.OnItemClickLis() {
                        @Override
                        public void onOilPoint() {
                            // TO_OIL_SELECT routes the returned choice to the matching case in
                            // forResult.
                            Intent intent = new Intent(mContext, CustomSelectOilPointActivity.class);
                            ((MainActivity) mContext).startActivityForResult(intent, TO_OIL_SELECT);
                        }

                        @Override
                        public void onCarCode() {
                            Intent intent = new Intent(mContext, CustomSelectCarCodeActivity.class);
                            ((MainActivity) mContext).startActivityForResult(intent, TO_CAR_SELECT);
                        }

                        @Override
                        public void onBtnHandle() {
                            // Checks the point first, then the plates, and shows only the first
                            // missing item.
                            if (oilPoint == null) {
                                ToastUtil("请选择加油点");
                                return;
                            }
                            if (carCodeList == null || carCodeList.size() == 0) {
                                ToastUtil("请选择车牌号");
                                return;
                            }

                            List<SureOilPoint> oilPoints = new ArrayList<>();

                            // One order entry per plate, each with the same oil point; two plates
                            // give two entries sharing one farp_id, address and picture.
                            for (MainSelectCarCode carCode : carCodeList) {
                                SureOilPoint sureOilPoint = new SureOilPoint();
                                sureOilPoint.car_info_id = carCode.car_info_id;
                                sureOilPoint.car_number = carCode.car_number;
                                sureOilPoint.addr = oilPoint.farp_address;
                                sureOilPoint.farp_id = oilPoint.farp_id;
                                // Every entry gets this fixed product name.
                                sureOilPoint.name = "柴油";
                                sureOilPoint.url = oilPoint.farp_pic;
                                oilPoints.add(sureOilPoint);
                            }

                            Intent intent = new Intent(mContext, CustomSureOilPiontActivity.class);
                            // The list goes to the confirm activity as a JSON string under the key
                            // "data"; returning with SURE_POINT_SUCCESS triggers the clearing case
                            // in forResult.
                            intent.putExtra("data", JSON.toJSONString(oilPoints));
                            ((MainActivity) mContext).startActivityForResult(intent, SURE_POINT_SUCCESS);
                        }
                    });

                    // After a confirmed order, the newly built section is cleared even when the
                    // server data above prefilled oilPoint and carCodeList.
                    if (clickSure) {
                        dispatchOilAdapter.setClearData();
                    }
                    break;
                case MainItem.TEXTITEM:
                    TextItemAdapter textItemAdapter = initTextItemAdapter();
                    mAdapterLinkedList.add(textItemAdapter);
                    textItemAdapter.setData(mainItem.bottomBeans);
                    break;
            }
        }
        // Hands the assembled list to the delegate adapter, which shows the sections in list
        // order.
        mDelegateAdapter.setAdapters(mAdapterLinkedList);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void exceptionRequest(boolean isException, String msg) {

    }

    /**
     * Reused across loads; setMainDataSuccess only creates it while headerAdapter is still null.
     */
    private BannerAdapter setBannerAdapter() {
        return new BannerAdapter(mContext, new LinearLayoutHelper(), R.layout.item_main_recycleview_banner, 1, 0);
    }

    /**
     * 文字的适配器
     */
    private TextItemAdapter initTextItemAdapter() {
        return new TextItemAdapter(mContext, new LinearLayoutHelper(), R.layout.item_main_text, 1, 5);
    }

    /**
     * 推荐适配器
     */
    private ModelRecommendAdapter initRecommendAdapter(List<GoodsList> goodsLists) {
        LinearLayoutHelper helper = new LinearLayoutHelper(2);
        helper.setBgColor(mContext.getResources().getColor(R.color.bg_main_2));
        // The recommend and car-buy builders differ only in layout and adapter class; both block
        // an add with a zero quantity and otherwise pass the item to presenter.addGoodsCar.
        ModelRecommendAdapter recommendAdapter = new ModelRecommendAdapter(mContext, helper, R.layout.item_recommend_child, goodsLists.size(), 1);
        recommendAdapter.setOnAddGoodsListener(new ModelRecommendAdapter.onAddGoodsListener() {
            @Override
            public void clickListener(GoodsList goodsList) {
                // A quantity of zero is rejected with a toast before any request is made.
                if (goodsList.addCarNum == 0) {
                    ToastUtil("下单数量不能等于0");
                    return;
                }
                presenter.addGoodsCar(goodsList);
            }
        });
        return recommendAdapter;
    }

    /**
     * 热销汽车适配器
     */
    private ModelCarBuyAdapter initCarBuyAdapter(List<GoodsList> goodsLists) {
        LinearLayoutHelper helper = new LinearLayoutHelper(2);
        helper.setBgColor(mContext.getResources().getColor(R.color.bg_main_2));
        ModelCarBuyAdapter carBuyAdapter = new ModelCarBuyAdapter(mContext, helper, R.layout.item_buy_car_child, goodsLists.size(), 1);
        carBuyAdapter.setOnAddGoodsListener(new ModelCarBuyAdapter.onAddGoodsListener() {
            @Override
            public void clickListener(GoodsList goodsList) {
                // Same zero check as the recommend adapter, so neither section can add an item
                // with no quantity.
                if (goodsList.addCarNum == 0) {
                    ToastUtil("下单数量不能等于0");
                    return;
                }
                presenter.addGoodsCar(goodsList);
            }
        });

        return carBuyAdapter;
    }

    /**
     * 派送机油适配器
     */
    private DispatchOilAdapter initDispatchOilAdapter() {
        // Called on every load, so the instance passed to setMainDataSuccess's listener setup is
        // always the newest one.
        return new DispatchOilAdapter(mContext, new LinearLayoutHelper(), R.layout.item_main_dis_oil, 1, 4);
    }

    /**
     * 底部适配器
     */
    private BottomAdapter initBottomAdapter() {
        return new BottomAdapter(mContext, new LinearLayoutHelper(), R.layout.item_main_recycleview_bottom, 1, 2);
    }

    /**
     * 设置刷新
     */
    private void setRefresh() {

        // Uses a custom header with an 800 ms rebound and load-more turned off, since a refresh
        // reloads the whole page instead of appending.
        mSmartFresh.setRefreshHeader(new PinPianYiView(mContext));
        mSmartFresh.setReboundDuration(800);
        mSmartFresh.setHeaderHeight(90);
        mSmartFresh.setEnableOverScrollBounce(false);
        mSmartFresh.setEnableLoadMore(false);
        mSmartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Marks the request as a header refresh and resets paging to page 1 before
                // fetching, so the reload starts from the first page; hideDialog ends the refresh
                // animation.
                presenter.setHeaderRefresh(true);
                presenter.setPageNo(1);
                presenter.getCustomMainData(true);

            }
        });
    }
}
