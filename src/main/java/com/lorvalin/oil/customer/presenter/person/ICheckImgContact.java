/*
 * Declares the presenter and view roles for the check-image screen. The presenter role adds
 * nothing to IBasePresenter, and the view receives check info, update results and upload results.
 */
package com.lorvalin.oil.customer.presenter.person;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.bean.UploadUrlBean;
import com.lorvalin.oil.customer.bean.CheckInfo;

import java.util.List;

public interface ICheckImgContact {

    interface ICheckImgPresenter extends IBasePresenter{

    }

    interface ICheckImgMeView extends IBaseView{

        void setImgList(List<UploadUrlBean> list);

        void setCheckImgInfo(CheckInfo info);

        void setUpdateSuccess();

        /**
         * code is the value the caller passed to getUpImgUrl, returned unchanged after the final
         * status request succeeds.
         */
        void setUpImgSuccess(int code);
    }
}
