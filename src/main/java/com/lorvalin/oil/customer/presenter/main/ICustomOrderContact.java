/*
 * Contract for the order list. The view gets the whole order list after each page, plus notices
 * for confirm and cancel. The presenter exposes the success callbacks for listing, confirming and
 * cancelling orders.
 */
package com.lorvalin.oil.customer.presenter.main;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.customer.bean.OrderBean;
import com.lorvalin.oil.customer.bean.OrderListBean;

import java.util.List;

public interface ICustomOrderContact {

    interface ICustomOrderView extends IBaseView {
        void adapterNofity(List<OrderBean> orderBeanList);

        void setSureOrderSuccess(String msg);
        void setCancelOrderSuccess();
    }

    interface ICustomOrderPresenter extends IBasePresenter {
        void resOrderListSuccess(OrderListBean bean);

        void sureOrderSuccess(String msg);

        void cancelOrderSuccess();
    }
}
