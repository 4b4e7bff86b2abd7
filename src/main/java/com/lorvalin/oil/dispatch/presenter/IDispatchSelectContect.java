/*
 * Contract for the order-selection screen: the presenter receives order pages and a save
 * confirmation from the model, and it passes the full list and a save-success signal on to the
 * view.
 */
package com.lorvalin.oil.dispatch.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.dispatch.bean.DispatchSelectOrder;

import java.util.List;

public interface IDispatchSelectContect {
    interface IDispatchSelectPresenter extends IBasePresenter {
        void respondOrderList(List<DispatchSelectOrder> list);

        void saveDataSuccess();
    }

    interface IDispatchSelectView extends IBaseView {
        void setListData(List<DispatchSelectOrder> mainBeanList);

        void saveSuccess();
    }
}
