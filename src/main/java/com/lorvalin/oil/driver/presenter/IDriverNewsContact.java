/*
 * Contract for the notice list: the presenter receives each page of notices and a read-success
 * signal, and the view receives the merged list.
 */
package com.lorvalin.oil.driver.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.customer.bean.NewsNoticeBean;

import java.util.List;

public interface IDriverNewsContact {
    interface IDriverNewsPresenter extends IBasePresenter{
        void respondNews(List<NewsNoticeBean> newsNoticeBeans);
        void respondReadNewsSuccess();
    }
    interface IDriverNewsView extends IBaseView {
        void setListData(List<NewsNoticeBean> newsList);
    }


}
