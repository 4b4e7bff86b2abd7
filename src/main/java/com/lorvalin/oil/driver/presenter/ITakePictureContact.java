/*
 * Callbacks that TakePictureModel calls on the presenter, one or more for each request, and the
 * calls the presenter makes on the view. Page data, upload addresses, commit, upload result and
 * the final state report each have their own presenter callback. Other failures arrive through
 * respondError, which ITakePicturePresenter takes from IBasePresenter.
 */
package com.lorvalin.oil.driver.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.bean.UploadUrlBean;
import com.lorvalin.oil.driver.bean.TakePictureSureInfo;

import java.util.List;

public interface ITakePictureContact {
    interface ITakePicturePresenter extends IBasePresenter {
        void respondTakePictureInfo(List<TakePictureSureInfo> takePictureSureInfoList);
        void respondUrlListSuccess(List<UploadUrlBean> uploadUrlBeanList);
        void respondCommitSuccess();
        void upImgToServiceSuccess();
        /**
         * The only failure callback here that carries its own message; TakePictureModel uses it
         * for image upload errors.
         */
        void upImgToServiceFail(String msg);
        void lastUpImgStateSuccess();
    }

    interface ITakePictureView extends IBaseView {
        void setPageInfo(TakePictureSureInfo takePictureSureInfo);
        void adapterNotify();
        void respondCommitSuccess();
        void setUpImgSuccess();
        void toMain();
    }


}
