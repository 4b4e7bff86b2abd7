/*
 * Pairs the profile view, which receives a SalerMine, with the presenter callback SalerMeModel
 * calls once that profile is parsed.
 */
package com.lorvalin.oil.saler.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.saler.bean.SalerMine;

public interface ISalerMeContact {
    interface ISalerMeView extends IBaseView {

        void setMineInfo(SalerMine salerMine);
    }

    interface ISalerMePresenter extends IBasePresenter {

        void respondInfo(SalerMine salerMine);
    }
}
