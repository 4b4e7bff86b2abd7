/*
 * Declares the order-list screen's view and presenter callbacks. SalerOrderModel calls
 * respondOrderList with a parsed list, and calls respondError on failure or on a reply without
 * data.
 */
package com.lorvalin.oil.saler.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.saler.bean.SalerOrderBean;

import java.util.List;

public interface ISalerOrderContact {
    interface ISalerSelectView extends IBaseView {
        /** 设置刷新的订单列表*/
        void setListData(List<SalerOrderBean> orderBeans);

        /** 保存成功*/
        void saveSuccess();
    }

    interface ISalerSelectPresenter extends IBasePresenter {
        /** 获取订单列表数据*/
        void respondOrderList(List<SalerOrderBean> orderBeans);

        /** 保存成功*/
        void saveDataSuccess();
    }
}
