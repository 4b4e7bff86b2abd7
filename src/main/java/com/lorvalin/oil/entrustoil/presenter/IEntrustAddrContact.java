/*
 * Pairs presenter callbacks for a loaded address bean and a finished save with view methods that
 * show that bean and report the commit.
 */
package com.lorvalin.oil.entrustoil.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.entrustoil.bean.EutrstAddr;

public interface IEntrustAddrContact {

    interface IEntrustAddrPresenter extends IBasePresenter {
        void respondInfo(EutrstAddr addressBean);

        void respondSuccess();
    }

    interface IEntrustAddrView extends IBaseView {
        void setMineInfo(EutrstAddr addressBean);

        void setCommitSuccess();
    }
}
