/*
 * Pairs the delivery address view, which adds a save-success hook to IBaseView, with the presenter
 * callbacks that report a saved address or loaded address details.
 */
package com.lorvalin.oil.customer.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.customer.bean.AddressInfoShow;

public interface IDeliverContact {
    interface IDeliverView extends IBaseView {

        void saveSuccess();
    }

    interface IDeliverPresenter extends IBasePresenter{

        void respondSaveSuccess();

        void respondInfo(AddressInfoShow infoShow);
    }
}
