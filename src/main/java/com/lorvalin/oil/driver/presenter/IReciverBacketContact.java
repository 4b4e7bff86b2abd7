/*
 * Pairs the presenter callback for a successful receive request with the view call that reports
 * the save.
 */
package com.lorvalin.oil.driver.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;

public interface IReciverBacketContact {
    interface IReciverBacketPresenter extends IBasePresenter {
        void respondReciverSuccess();
    }

    interface IReciverBacketView extends IBaseView {
        void saveSuccess();
    }

}
