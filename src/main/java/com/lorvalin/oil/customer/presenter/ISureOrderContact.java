/*
 * Contract for the order confirmation screen: presenter callbacks for a fetched receipt address
 * and a submitted order, and view methods to show that address and to react to a successful
 * submission.
 */
package com.lorvalin.oil.customer.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.customer.bean.PersonAddressBean;

public interface ISureOrderContact {
    interface ISureOrderView extends IBaseView{
        void setPersonAddress(PersonAddressBean data);

        void commitOrderSuccess();

    }
    interface ISureOrderPresenter extends IBasePresenter{
        void resGetAddress(PersonAddressBean data);

        void resCommitOrderSuccess();
    }
}
