/*
 * Contract for a main list screen: the presenter receives a list of entries, and the view is only
 * told to refresh its adapter.
 */
package com.lorvalin.oil.entrustoil.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.entrustoil.bean.EntrustMainList;

import java.util.List;

public interface IEntrustMainContact {

    interface IEntrustMainPresenter extends IBasePresenter {
        void respondMainData(List<EntrustMainList> list);
    }

    interface IEntrustMainView extends IBaseView {

        void setAdapterNotify();
    }

}
