/*
 * Pairs the presenter callback for a saved vehicle record with the view call that reports the
 * save.
 */
package com.lorvalin.oil.driver.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;

public interface ICarInfoContact {
    interface ICarInfoPresenter extends IBasePresenter {
        void respondSaveSuccess();
    }

    interface ICarInfoView extends IBaseView {
        void setSaveSuccess();
    }

}
