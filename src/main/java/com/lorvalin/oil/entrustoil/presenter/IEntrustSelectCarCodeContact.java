/*
 * Contract for choosing a plate number: the presenter receives the whole EntrustTakePicture
 * response, and the view is only asked to refresh its list adapter.
 */
package com.lorvalin.oil.entrustoil.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.entrustoil.bean.EntrustTakePicture;

public interface IEntrustSelectCarCodeContact {
    interface IEntrustSelectCarCodePresenter extends IBasePresenter {
        void respondMainData(EntrustTakePicture entrustTakePicture);
    }

    interface IEntrustSelectCarCodeView extends IBaseView {

        void setAdapterNotify();
    }

}
