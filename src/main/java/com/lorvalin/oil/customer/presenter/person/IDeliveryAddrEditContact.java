/*
 * Declares presenter and view roles for delivery-address editing; neither adds anything to its
 * base interface.
 */
package com.lorvalin.oil.customer.presenter.person;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;

public interface IDeliveryAddrEditContact {

    interface IDeliveryAddrEditPresenter extends IBasePresenter {

    }

    interface IDeliveryAddrEditView extends IBaseView {

    }
}
