/*
 * Contract between the notice list screen and its presenter: the presenter is told when a page of
 * NewsNoticeBean items has loaded or a read update has succeeded, and the view receives the list
 * and a refresh-all request.
 */
package com.lorvalin.oil.customer.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.customer.bean.NewsNoticeBean;

import java.util.List;

public interface INewsNoticeContact {
    interface INewsNoticeView extends IBaseView{
        void setListData(List<NewsNoticeBean> data);

        void adapterAllNotify();

    }
    interface INewsNoticePresenter extends IBasePresenter{
        void respondNewsNoticeSuccess(List<NewsNoticeBean> data);

        void respondReadNewsSuccess();
    }
}
