/*
 * Declares the callbacks UpPictureModel uses to report each picture-upload request's outcome to a
 * presenter, plus a view contract that adds nothing to IBaseView.
 */
package com.lorvalin.oil.model;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.bean.UploadUrlBean;
import com.lorvalin.oil.customer.bean.CheckInfo;

import java.util.List;

public interface IUpPictureContact {
  interface IUpPicturePresenter extends IBasePresenter {
    void respondCheckInfo(CheckInfo info);
    void respondUrlListSuccess(List<UploadUrlBean> list);
    void upImgToServiceSuccess();
    void upImgToServiceFail(String msg);
    void lastUpImgStateSuccess();
    void updateStateSuccess();
  }


  interface IUpPictureView extends IBaseView {
  }
}
