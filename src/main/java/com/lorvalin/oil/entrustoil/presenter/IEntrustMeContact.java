/*
 * Groups two presenter-view pairs. In the first, the presenter receives an EntrustMe record and an
 * address bean, and the view shows both. In the second, the presenter receives an entrusted stock
 * list, and the view displays it.
 */
package com.lorvalin.oil.entrustoil.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.entrustoil.bean.EntrusStockList;
import com.lorvalin.oil.entrustoil.bean.EntrustMe;
import com.lorvalin.oil.entrustoil.bean.EutrstAddr;

public interface IEntrustMeContact {
    //个人信息
    interface IDriverMePresenter extends IBasePresenter {
        void respondInfo(EntrustMe entrustMe);
        //地址列表信息
        void respondAddrInfo(EutrstAddr addressBean);
    }

    interface IDriverMeView extends IBaseView {
        void setMineInfo(EntrustMe entrustMe);
        //地址信息列表
        void setAddrInfo(EutrstAddr addressBean);
    }


    //委托库存信息
    interface IEntrustStockPresenter extends IBasePresenter {

        void respondEntrustStockInfo(EntrusStockList stockList);
    }

    interface IEntrustStockView extends IBaseView {
        void setEutrsStockInfo(EntrusStockList stockInfo);

    }


}
