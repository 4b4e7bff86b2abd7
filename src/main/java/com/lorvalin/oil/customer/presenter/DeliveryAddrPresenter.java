/*
 * Presenter for the delivery address editor. It turns an AddressBean into request parameters and
 * passes them to DeliverAddressModel, then receives the outcome through the IDeliverPresenter
 * callbacks, which hide the view's dialog and show a message or signal a completed save.
 */
package com.lorvalin.oil.customer.presenter;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.customer.bean.AddressBean;
import com.lorvalin.oil.customer.bean.AddressInfoShow;
import com.lorvalin.oil.customer.model.DeliverAddressModel;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class DeliveryAddrPresenter extends PresenterManager<IDeliverContact.IDeliverView>
        implements IDeliverContact.IDeliverPresenter {
    private DeliverAddressModel model;


    @Inject
    public DeliveryAddrPresenter(DeliverAddressModel model) {
        this.model = model;

    }

    public void saveAddressInfo(AddressBean addressBean) {
        beforeRequest();
        WeakHashMap map = new WeakHashMap();
        map.put("complete_address", addressBean.complete_address);
        map.put("consignee", addressBean.consignee);
        map.put("phone_num", addressBean.phone_num);
        map.put("region", addressBean.region);
        // rec_addr_id is left out entirely when it is 0. For example, a bean with rec_addr_id 12
        // sends five keys, while one with 0 sends only four.
        if (addressBean.rec_addr_id != 0) {
            map.put("rec_addr_id", addressBean.rec_addr_id);
        }
        model.reqSaveAddressInfo(map, this);
    }


    @Override
    public void respondDataFail(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }

    @Override
    public void respondError(String msg) {
        mView.showMsg(msg);
        mView.hideDialog();
    }

    @Override
    public void respondSaveSuccess() {
        mView.showMsg("保存成功");
        mView.hideDialog();
        mView.saveSuccess();
    }

    @Override
    public void respondInfo(AddressInfoShow infoShow) {
        mView.hideDialog();
    }
}
