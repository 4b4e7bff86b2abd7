/*
 * Contract for the profile page: the presenter receives the loaded DriverMine and hands the same
 * object to the view.
 */
package com.lorvalin.oil.driver.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.driver.bean.DriverMine;

public interface IDriverMeContact {
    interface IDriverMePresenter extends IBasePresenter{
        void respondInfo(DriverMine driverMine);
    }
    interface IDriverMeView extends IBaseView {
        void setMineInfo(DriverMine driverMine);
    }


}
