/*
 * Pairs the callback the model uses to deliver main-list orders to the presenter with the view
 * method that renders the combined list.
 */
package com.lorvalin.oil.dispatch.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.dispatch.bean.DispatchMainBean;

import java.util.List;

public interface IDispatchMainContact {
    interface IDispatchMainPresenter extends IBasePresenter {
        void respondMainList(List<DispatchMainBean> list);
    }

    interface IDispatchMainView extends IBaseView {
        void setListData(List<DispatchMainBean> mainBeanList);
    }
}
