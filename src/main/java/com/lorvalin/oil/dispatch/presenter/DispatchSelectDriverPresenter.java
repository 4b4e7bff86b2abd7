/*
 * Drives the driver-selection screen: it loads the storekeepers to choose from, then submits a
 * dispatch of the chosen waybills to one of them. Both requests go through the injected model,
 * which replies through respondDriverList, dispatchSuccess, respondDataFail or respondError. Each
 * of these replies hides the dialog.
 */
package com.lorvalin.oil.dispatch.presenter;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.dispatch.bean.SelectDriver;
import com.lorvalin.oil.dispatch.model.DispatchSelectDriverModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class DispatchSelectDriverPresenter extends PresenterManager<IDispatchSelectDriverContact.IDispatchSelectDriverView> implements IDispatchSelectDriverContact.IDispatchSelectDriverPresenter{

    private DispatchSelectDriverModel model;
    /**
     * Kept as one list object whose contents are swapped on each load, so the view can hold on to
     * the reference that getStoreKeeperList returns.
     */
    private List<SelectDriver> storeKeeperList;

    @Inject
    public DispatchSelectDriverPresenter(DispatchSelectDriverModel model){
        this.model = model;
        storeKeeperList = new ArrayList<>();
    }

    public List<SelectDriver> getStoreKeeperList() {
        return storeKeeperList;
    }

    public void getStoreKeeperListData(){
        beforeRequest();
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        model.reqDispatchStoreKeeper(map, this);
    }

    /**
     * Sends the storekeeper id together with the whole waybill id list in one request, so several
     * waybills go to the same storekeeper at once.
     */
    public void getToDispatch(long storeKeeperId, List<Long> waybillIdList){
        beforeRequest();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("storekeeper_id", storeKeeperId);
        map.put("way_bill_id", waybillIdList);
        model.reqDispatchSelectData(map, this);
    }

    @Override
    public void respondDriverList(List<SelectDriver> list) {
        // Each load replaces the previous contents instead of appending to them.
        if (storeKeeperList.size() > 0) {
            storeKeeperList.clear();
        }
        storeKeeperList.addAll(list);
        mView.setAdapterNotify(storeKeeperList);
        mView.hideDialog();
    }

    @Override
    public void dispatchSuccess() {
        mView.hideDialog();
        mView.setDispatchSuccess();
        mView.showMsg("派单成功");
    }

    @Override
    public void respondDataFail(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }

    @Override
    public void respondError(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }
}
