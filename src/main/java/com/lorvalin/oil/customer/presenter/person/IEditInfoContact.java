/*
 * Pairs the callbacks that EditInfoModel invokes on the edit presenter with the view methods the
 * presenter then calls: account info goes to setInfoData, and a saved edit goes to editSuccess.
 */
package com.lorvalin.oil.customer.presenter.person;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.customer.bean.AddressInfoShow;

public interface IEditInfoContact {

    interface IEditInfoPresenter extends IBasePresenter {

        void respondInfo(AddressInfoShow show);
        void respondEditSuccess();
    }

    interface IEditInfoView extends IBaseView {

        void setInfoData(AddressInfoShow show);

        void editSuccess();

    }
}
