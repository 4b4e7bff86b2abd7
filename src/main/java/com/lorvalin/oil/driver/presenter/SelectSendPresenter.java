/*
 * Loads the driver's order list for a search key and hands the view a list of orders built from
 * the server data. getDriverMainInfo sends search_key to the model. The model answers through
 * respondTakePictureInfo, which refills both held lists in place. It converts each
 * TakePictureSureInfo into a DriverOrderList, passes the result to the view cast to
 * ISelectSendView, and then hides the dialog. The failure callbacks hide the dialog and show the
 * message. The commit and upload callbacks required by the shared contract do nothing here.
 */
package com.lorvalin.oil.driver.presenter;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.bean.UploadUrlBean;
import com.lorvalin.oil.driver.bean.DriverOrderList;
import com.lorvalin.oil.driver.bean.TakePictureSureInfo;
import com.lorvalin.oil.driver.model.TakePictureModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class SelectSendPresenter extends PresenterManager<ISelectSendContact.ISelectSendView> implements ITakePictureContact.ITakePicturePresenter{

    private TakePictureModel model;
    /**
     * The same list instance is cleared and refilled on each response, so references obtained from
     * getOrderLists keep showing the current data.
     */
    private List<DriverOrderList> orderLists;
    private List<TakePictureSureInfo> sureInfoList;

    private boolean isRefresh;
    private boolean isLoadMore;
    private String lastReturnTime = "";
    /**
     * Public and set directly by callers before getDriverMainInfo. It is sent unchanged, and it is
     * an empty string until set.
     */
    public String search_key = "";

    @Inject
    public SelectSendPresenter(TakePictureModel model){
        this.model = model;
        orderLists = new ArrayList<>();
        sureInfoList = new ArrayList<>();
    }

    public List<DriverOrderList> getOrderLists() {
        return orderLists;
    }

    public List<TakePictureSureInfo> getSureInfoList() {
        return sureInfoList;
    }

    //获取司机主界面信息
    public void getDriverMainInfo(boolean isLoadMore){
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("search_key",search_key);

        mView.showDialog();
        model.reqTakePictureData(map, this);

    }

    @Override
    public void respondDataFail(String data) {
        mView.hideDialog();
        mView.showMsg(data);
    }

    @Override
    public void respondError(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }

    @Override
    public void respondTakePictureInfo(List<TakePictureSureInfo> sureInfoLists) {
        // Both lists are cleared so a new response replaces the previous rows instead of appending
        // to them.
        if (orderLists.size()>0){
            orderLists.clear();
        }
        if (sureInfoList.size()>0){
            sureInfoList.clear();
        }
        sureInfoList.addAll(sureInfoLists);

        // Each server item becomes exactly one order row, in the same order. For example, three
        // items give three rows.
        for(TakePictureSureInfo item:sureInfoLists){
            DriverOrderList order = new DriverOrderList();
            order.way_bill_code = item.way_bill_code;
            order.waybill_id = item.waybill_id;
            order.order_time = item.order_time;
            order.rec_complete_address = item.rec_complete_address;
            // product_info is copied only when it is present, so a null keeps whatever
            // DriverOrderList starts with.
            if (item.product_info !=null){
                order.product_info = item.product_info;
            }
            order.commodity_name = item.commodity_name;
            order.order_buy_num = item.order_buy_num;
            order.way_bill_time = item.way_bill_time;
            order.bucket_pic_url = item.bucket_pic_url;
            order.commodity_unit = item.commodity_unit;

            orderLists.add(order);
        }

        ((ISelectSendContact.ISelectSendView) mView).setListData(orderLists);
        // The dialog is hidden only after the list has been handed to the view.
        mView.hideDialog();
    }

    /**
     * The refresh and load-more flags are only stored and read back; nothing in this class acts on
     * them.
     */
    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    /**
     * These contract callbacks are left empty in this presenter.
     */
    @Override
    public void respondCommitSuccess() {
    }

    @Override
    public void upImgToServiceSuccess() {

    }

    @Override
    public void lastUpImgStateSuccess() {
    }

    @Override
    public void upImgToServiceFail(String data) {
    }

    @Override
    public void respondUrlListSuccess(List<UploadUrlBean> urlList) {

    }
}
