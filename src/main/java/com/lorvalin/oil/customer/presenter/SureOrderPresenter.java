/*
 * Drives the order confirmation screen. It loads the customer's receipt address using an empty
 * parameter map, and submits an order built from the chosen address, cart items, warehouse and
 * payment type. Both requests go through SureOrderModel, and the results are passed on to the
 * view.
 */
package com.lorvalin.oil.customer.presenter;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.customer.bean.GoodsList;
import com.lorvalin.oil.customer.bean.PersonAddressBean;
import com.lorvalin.oil.customer.model.SureOrderModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class SureOrderPresenter extends PresenterManager<ISureOrderContact.ISureOrderView>
        implements ISureOrderContact.ISureOrderPresenter {
    private SureOrderModel model;
    /**
     * Order note sent as od_order_remark; callers set it before sureCommitOrder, and otherwise it
     * is sent empty.
     */
    public String orderRemark = "";

    @Inject
    public SureOrderPresenter(SureOrderModel model) {
        this.model = model;
    }

    public void getAddressInfo() {
        WeakHashMap data = new WeakHashMap();
        model.reqGetAddress(data, this);
    }

    public void sureCommitOrder(long address_id, List<GoodsList> goodsIdList, long warehouseId, int payType) {
        beforeRequest();
        List<Long> list = new ArrayList<>();
        // Only each item's shopping_car_id is sent. For example, items with ids 5 and 9 give
        // sub_car_id_list [5, 9], and payType 2 is sent as the string "2".
        for (GoodsList shoppingCarId : goodsIdList) {
            list.add(shoppingCarId.shopping_car_id);
        }
        WeakHashMap data = new WeakHashMap();
        data.put("receipt_addr_id", address_id);
        data.put("sub_car_id_list", list);
        data.put("warehouse_id", warehouseId);
        data.put("sub_type", "submit");
        data.put("pay_type", payType + "");
        data.put("od_order_remark", orderRemark);
        model.reqSureOrder(data, this);

    }

    @Override
    public void resGetAddress(PersonAddressBean data) {
        mView.hideDialog();
        mView.setPersonAddress(data);
    }

    @Override
    public void resCommitOrderSuccess() {
        mView.hideDialog();
        mView.commitOrderSuccess();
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
