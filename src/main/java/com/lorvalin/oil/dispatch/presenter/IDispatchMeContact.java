/*
 * Contract for the profile screen: the model reports the fetched profile through respondMe, and
 * the presenter forwards it to setMineInfo on the view.
 */
package com.lorvalin.oil.dispatch.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.dispatch.bean.DispatchMe;

public interface IDispatchMeContact {
    interface IDispatchMePresenter extends IBasePresenter {
        void respondMe(DispatchMe loginSuccess);
    }

    interface IDispatchMeView extends IBaseView {
        void setMineInfo(DispatchMe loginSuccess);
    }
}
