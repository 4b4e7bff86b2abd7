/*
 * Declares the oil-bucket presenter callbacks and the view hooks. adapterAllNotify follows a
 * refresh that replaces both lists, and adapterRecodeNotify follows a load-more that appends
 * records.
 */
package com.lorvalin.oil.customer.presenter.person;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.customer.bean.OilBucketInfo;

public interface IOilNumberContact {


    interface IOilNumberPresenter extends IBasePresenter {

        void resOilBucketInfo(OilBucketInfo info);
        void resOilBucketReturnSuccess();
    }

    interface IOilNumberView extends IBaseView {

        void setNoReturnNum(OilBucketInfo info);

        void adapterRecodeNotify();

        void adapterAllNotify();
    }

}
