/*
 * Empty contracts that pair the main screen's view with its presenter; all their methods come from
 * the base interfaces.
 */
package com.lorvalin.oil.presenter.main;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;

public interface IMainContact {

    interface IMainPresenter extends IBasePresenter {
    }

    interface IMainView extends IBaseView {
    }
}
