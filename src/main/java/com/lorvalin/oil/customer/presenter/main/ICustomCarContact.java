/*
 * Contract for the cart screen. The presenter drives the view to redraw the whole list, one row,
 * the bottom total and the select-all state. The two presenter methods receive a loaded cart and a
 * finished deletion.
 */
package com.lorvalin.oil.customer.presenter.main;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.customer.bean.CarBean;
import com.lorvalin.oil.customer.bean.GoodsList;

import java.util.List;

public interface ICustomCarContact {

    interface ICustomCarView extends IBaseView{
        void adapterNotify(List<GoodsList> dataLists);

        void adapterNotify();

        void adapterNotifyItem(int position);

        void carDelSuccess();

        void setBottomCash(String sumPrice);

        void setSelectExitHide(boolean isVis);

    }

    interface ICustomCarPresenter extends IBasePresenter{
        void resCarListSuccess(CarBean carBean);

        void resDelSuccess();
    }

}
