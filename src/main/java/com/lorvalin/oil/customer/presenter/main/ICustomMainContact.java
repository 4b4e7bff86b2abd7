/*
 * Contract for the home screen. The view receives the built list of MainItem sections, and the
 * presenter gets the success callbacks for loading home data and adding goods to the cart.
 */
package com.lorvalin.oil.customer.presenter.main;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.customer.bean.MainDataJson;
import com.lorvalin.oil.customer.bean.MainItem;

import java.util.List;

public interface ICustomMainContact {

    interface ICustomMainView extends IBaseView{
        void setMainDataSuccess(List<MainItem> beans);
    }

    interface ICustomMainPresenter extends IBasePresenter{
        void resMainSuccess(MainDataJson data);

        void resAddGoodsSuccess();
    }
}
