/*
 * Pairs the client-list screen's view callbacks with the presenter callbacks that SalerMainModel
 * calls when the list arrives or a visit succeeds.
 */
package com.lorvalin.oil.saler.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.saler.bean.SalerMainBean;

import java.util.List;

public interface ISalerMainContact {
    interface ISalerMainView extends IBaseView {
        /** 设置刷新的主页数据*/
        void setListData(List<SalerMainBean> salerMainBeans);

        /**
         * Called once a visit request has succeeded.
         */
        void setClientVisited();
    }

    interface ISalerMainPresenter extends IBasePresenter {
        /** 获取主页的刷新数据*/
        void respondMainList(List<SalerMainBean> salerMainBeans);

        void respondVisitOK();
    }
}
