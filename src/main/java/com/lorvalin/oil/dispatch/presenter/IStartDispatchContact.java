/*
 * Contract for the start-dispatch list: the model delivers order pages through respondOrderList,
 * and the presenter passes the accumulated list to setListData.
 */
package com.lorvalin.oil.dispatch.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.dispatch.bean.DispatchSelectOrder;

import java.util.List;

public interface IStartDispatchContact {
    interface IStartDispatchPresenter extends IBasePresenter {
        void respondOrderList(List<DispatchSelectOrder> data);
    }

    interface IStartDispatchView extends IBaseView {
        void setListData(List<DispatchSelectOrder> data);
    }
}
