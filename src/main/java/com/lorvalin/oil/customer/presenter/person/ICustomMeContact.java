/*
 * Pairs the personal-center presenter callbacks, which the model calls with profile and address
 * responses, with the view methods that receive those responses.
 */
package com.lorvalin.oil.customer.presenter.person;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.customer.bean.PersonAddressBean;
import com.lorvalin.oil.customer.bean.PersonInfo;

public interface ICustomMeContact {

    interface ICustomMePresenter extends IBasePresenter {
        void respondPersonInfo(PersonInfo info);

        /**
         * Called with the address response; CustomMePresenter caches it and forwards it to
         * setAddressInfo.
         */
        void resGetAddress(PersonAddressBean address);
    }

    interface ICustomMeView extends IBaseView {

        void setAddressInfo(PersonAddressBean reason);

        void setShowPersonInfo(PersonInfo info);
    }
}
