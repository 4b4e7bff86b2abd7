/*
 * Contract for picking a storekeeper: the presenter receives the candidate list and a dispatch
 * confirmation, and the view is told to refresh its adapter with the list or to react to a
 * finished dispatch.
 */
package com.lorvalin.oil.dispatch.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.dispatch.bean.SelectDriver;

import java.util.List;

public interface IDispatchSelectDriverContact {
    interface IDispatchSelectDriverPresenter extends IBasePresenter {
        void respondDriverList(List<SelectDriver> list);

        void dispatchSuccess();
    }

    interface IDispatchSelectDriverView extends IBaseView {
        void setAdapterNotify(List<SelectDriver> list);

        void setDispatchSuccess();
    }
}
