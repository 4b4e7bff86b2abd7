/*
 * Contract for the photo upload flow. The presenter receives page info, upload URLs, image upload
 * success or failure (failure carries the image path), a last upload state and a commit result.
 * The view receives page info, an upload success and an adapter refresh.
 */
package com.lorvalin.oil.entrustoil.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.bean.UploadUrlBean;
import com.lorvalin.oil.entrustoil.bean.EntrustTakePicture;

import java.util.List;

public interface IEntrustTakePictureContact {
    interface ITakePicturePresenter extends IBasePresenter {
        void respondTakePictureInfo(EntrustTakePicture pictureInfo);

        void respondUrlListSuccess(List<UploadUrlBean> urlList);

        void upImgToServiceSuccess();

        void upImgToServiceFail(String imgPath);

        void lastUpImgStateSuccess();

        void respondCommitSuccess();
    }

    interface ITakePictureView extends IBaseView {

        void setPageInfo(EntrustTakePicture pictureInfo);

        void setUpImgSuccess();

        void adapterNotify();
    }

}
