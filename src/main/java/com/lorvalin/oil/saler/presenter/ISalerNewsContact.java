/*
 * Pairs the notice-list view with the presenter callbacks that SalerNewsModel calls after a list
 * page is parsed or notices are marked read.
 */
package com.lorvalin.oil.saler.presenter;

import com.example.commonlib.base.IBasePresenter;
import com.example.commonlib.base.IBaseView;
import com.lorvalin.oil.customer.bean.NewsNoticeBean;

import java.util.List;

public interface ISalerNewsContact {
    interface INewsNoticeView extends IBaseView {
        /** 设置刷新的消息列表*/
        void setListData(List<NewsNoticeBean> newsNoticeBeans);

        void adapterAllNotify();
    }

    interface INewsNoticePresenter extends IBasePresenter {
        /** 获取消息列表数据*/
        void respondNewsNoticeSuccess(List<NewsNoticeBean> newsNoticeBeans);

        /**
         * Called after the mark-as-read request succeeds.
         */
        void respondReadNewsSuccess();
    }
}
