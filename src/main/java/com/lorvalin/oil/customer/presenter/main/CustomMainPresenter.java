/*
 * Runs the home screen. It requests the home data from CustomMainModel and turns the single
 * response into an ordered list of MainItem sections, each tagged with an adapterType, for the
 * view to render. It also adds a goods entry to the cart, sending only the fields that apply to
 * its product type, and after success posts a cart refresh event through EventBusManager. Both
 * requests report back through the callbacks below, and each callback hides the dialog first.
 */
package com.lorvalin.oil.customer.presenter.main;

import com.example.commonlib.base.PresenterManager;
import com.example.commonlib.manager.EventBusManager;
import com.lorvalin.oil.customer.bean.FarpCarCode;
import com.lorvalin.oil.customer.bean.FarpOilPointAddr;
import com.lorvalin.oil.customer.bean.GoodsList;
import com.lorvalin.oil.customer.bean.MainBottombean;
import com.lorvalin.oil.customer.bean.MainDataJson;
import com.lorvalin.oil.customer.bean.MainDisOilItem;
import com.lorvalin.oil.customer.bean.MainHeadBean;
import com.lorvalin.oil.customer.bean.MainItem;
import com.lorvalin.oil.customer.model.main.CustomMainModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class CustomMainPresenter extends PresenterManager<ICustomMainContact.ICustomMainView> implements ICustomMainContact.ICustomMainPresenter {

    private CustomMainModel model;

    /**
     * Paging and refresh state kept for the view through the getters and setters below. Pages
     * start at 1 with 10 entries each.
     */
    private boolean isFootLoadMore=false;
    private boolean isHeaderRefresh=false;
    private int pageNo=1;
    private int pageSize=10;

    @Inject
    public CustomMainPresenter(CustomMainModel model) {
        this.model = model;
    }

    public void getCustomMainData(boolean isShowDailog){
        // isShowDailog decides whether beforeRequest runs first. The request carries no
        // parameters.
        if (isShowDailog){
            beforeRequest();
        }
        WeakHashMap<String, Object> params=new WeakHashMap<>();
        model.reqMainData(params,this);
    }

    /**
     * Always sends bucket_type_id, buy_num and product_type. It adds distribution_state only for
     * "car" and tax_include_state only for "bucket" or "ibc". So a "car" or "bucket" item sends
     * four fields, and any other type sends three.
     */
    public void addGoodsCar(GoodsList goodsList){
        beforeRequest();
        WeakHashMap<String, Object> params=new WeakHashMap<>();
        params.put("bucket_type_id",goodsList.bucket_type_id);
        params.put("buy_num",goodsList.addCarNum);
        if ("car".equals(goodsList.product_type_name)){
            params.put("distribution_state",goodsList.distribution_state);
        }
        params.put("product_type",goodsList.product_type_name);
        if ("bucket".equals(goodsList.product_type_name)||"ibc".equals(goodsList.product_type_name)){
            params.put("tax_include_state",goodsList.tax_include_state);
        }

        model.addGoodsCar(params,this);
    }

    @Override
    public void respondDataFail(String message) {
        mView.hideDialog();
        mView.showMsg(message);
    }

    @Override
    public void respondError(String message) {
        mView.hideDialog();
        mView.showMsg(message);
    }



    /*****************************************************************
     * 请求成功返回
     * **************************************************************/
    @Override
    public void resMainSuccess(MainDataJson data) {
        mView.hideDialog();

        // Sections are appended in a fixed order: banner header, today's price, per-car wholesale,
        // dispatch, then footer. The first and last always appear; the middle ones appear only
        // when their data is present.
        List<MainItem> items=new ArrayList<>();
        MainItem item=new MainItem();
        item.adapterType=MainItem.BANNER;
        // The banner section wraps one MainHeadBean. It carries the two notice fields, today's oil
        // price and the tool bar entries as its banner list.
        List<MainHeadBean> heads=new ArrayList<>();
        MainHeadBean head=new MainHeadBean();
        head.buy_notice=data.buy_notice;
        head.notice_title=data.notice_title;
        head.oil_price_today=data.oil_price_today;
        head.bannerList=data.tool_bar_list;
        heads.add(head);
        item.banners=heads;
        items.add(item);

        // Requires a non-empty product_list because the price label reads the first entry's
        // tax_include_price. For example, a price of 7.85 shows as ¥7.85/升.
        if (data.product_list!=null&&data.product_list.size()>0){
            MainItem proTitle=new MainItem();
            proTitle.adapterType=MainItem.TEXTITEM;
            MainBottombean bean=new MainBottombean();
            bean.name="今日油价";
            bean.idea="¥"+data.product_list.get(0).tax_include_price+"/升";
            List<MainBottombean> beans=new ArrayList<>();
            beans.add(bean);
            proTitle.bottomBeans=beans;
            items.add(proTitle);

            MainItem recommItem=new MainItem();
            recommItem.adapterType=MainItem.RECOMMEND;
            recommItem.recommends=data.product_list;
            items.add(recommItem);
        }

        // A missing oil_price_car_whole_sale still yields the title, only without price text.
        if (data.car_product_list!=null&&data.car_product_list.size()>0){
            MainItem bugItem=new MainItem();
            bugItem.adapterType=MainItem.TEXTITEM;
            MainBottombean bean=new MainBottombean();
            if (data.oil_price_car_whole_sale!=null){
                bean.name="按车批发";
                bean.idea="¥"+data.oil_price_car_whole_sale.oil_price;
            }else {
                bean.name="按车批发";
            }
            List<MainBottombean> beans=new ArrayList<>();
            beans.add(bean);
            bugItem.bottomBeans=beans;
            items.add(bugItem);

            MainItem recomm2Item=new MainItem();
            recomm2Item.adapterType=MainItem.CARBUY;
            recomm2Item.carBuy=data.car_product_list;
            items.add(recomm2Item);
        }

        // The dispatch section needs farp_product and a non-null address list. An empty address or
        // car list is replaced with a blank bean, so the section always holds exactly one
        // MainDisOilItem built from the first entries.
        if (data.farp_product!=null&&data.farp_product.farp_addr_list!=null){
            MainItem oilItem=new MainItem();
            oilItem.adapterType=MainItem.DISPATCHOIL;
            MainDisOilItem onlyItem = new MainDisOilItem();
            if (data.farp_product.farp_addr_list!=null&&data.farp_product.farp_addr_list.size() > 0){
                onlyItem.farp_addr_list = data.farp_product.farp_addr_list.get(0);
            }else {
                onlyItem.farp_addr_list = new FarpOilPointAddr();
            }
            if (data.farp_product.farp_car_list!=null&&data.farp_product.farp_car_list.size()>0){
                onlyItem.farp_car_list = data.farp_product.farp_car_list.get(0);
            }else {
                onlyItem.farp_car_list = new FarpCarCode();
            }

            onlyItem.farp_oil_price=data.farp_product.farp_oil_price;
            onlyItem.farp_oil_volume=data.farp_product.farp_oil_volume;
            List<MainDisOilItem> oils=new ArrayList<>();

            oils.add(onlyItem);
            oilItem.dispatchOils=oils;
            items.add(oilItem);
        }

        // The footer closes every list. A response with no products gives two items, banner and
        // footer. With products and car products but no farp_product it gives six.
        MainItem foootItem=new MainItem();
        foootItem.adapterType=MainItem.BOTTOMTEXT;
        MainBottombean footBean=new MainBottombean();
        footBean.idea="丰富产品 · 便捷购买 · 支付灵活";
        footBean.name="石化销售APP";
        List<MainBottombean> footBeans=new ArrayList<>();
        footBeans.add(footBean);

        foootItem.bottomBeans=footBeans;
        items.add(foootItem);

        ((ICustomMainContact.ICustomMainView)mView).setMainDataSuccess(items);
    }

    @Override
    public void resAddGoodsSuccess() {
        // sendRefreshCar lets listeners elsewhere reload the cart after the add.
        mView.hideDialog();
        mView.showMsg("加入购物车成功");
        EventBusManager.sendRefreshCar();
    }

    public boolean isFootLoadMore() {
        return isFootLoadMore;
    }

    public void setFootLoadMore(boolean footLoadMore) {
        isFootLoadMore = footLoadMore;
    }

    public boolean isHeaderRefresh() {
        return isHeaderRefresh;
    }

    public void setHeaderRefresh(boolean headerRefresh) {
        isHeaderRefresh = headerRefresh;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
