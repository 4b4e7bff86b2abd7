/*
 * Contract for the send-selection list: the presenter receives an order page, and the view
 * receives the list to show plus a request to refresh its adapter.
 */
package com.lorvalin.oil.driver.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.driver.bean.DriverOrderList;

import java.util.List;

public interface ISelectSendContact {
    interface ISelectSendPresenter extends IBasePresenter {
        void respondMainDriver(List<DriverOrderList> driverOrderLists);
    }

    interface ISelectSendView extends IBaseView {
        void setListData(List<DriverOrderList> shipOrderLists);

        void setAdapterNotify();
    }


}
