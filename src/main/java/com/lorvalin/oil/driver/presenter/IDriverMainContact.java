/*
 * Contract for the waybill list screen: the presenter receives the model's order page, and the
 * view receives the merged list to show plus a request to refresh its adapter.
 */
package com.lorvalin.oil.driver.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.driver.bean.DriverOrderList;

import java.util.List;

public interface IDriverMainContact {
    interface IDriverMainPresenter extends IBasePresenter{
        void respondMainDriver(List<DriverOrderList> driverOrderLists);
    }
    interface IDriverMainView extends IBaseView {
        void setListData(List<DriverOrderList> shipOrderLists);
        void setAdapterNotify();

    }


}
