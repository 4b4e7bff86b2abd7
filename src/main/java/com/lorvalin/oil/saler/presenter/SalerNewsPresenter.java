/*
 * Drives the saler's notice list with time-based paging. getNewsData sends the current cursor as
 * publish_time. respondNewsNoticeSuccess then replaces or extends the held list depending on the
 * isRefresh field, and advances the cursor to the last item's publish_time. That field is separate
 * from getNewsData's parameter, so callers set it with setRefresh(true) before a refresh request
 * if the reply is to replace the list. upReadNews marks a single notice as read.
 */
package com.lorvalin.oil.saler.presenter;

import com.example.commonlib.base.PresenterManager;
import com.example.commonlib.tools.common.TimeUtil;
import com.lorvalin.oil.customer.bean.NewsNoticeBean;
import com.lorvalin.oil.saler.model.SalerNewsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class SalerNewsPresenter extends PresenterManager<ISalerNewsContact.INewsNoticeView>
        implements ISalerNewsContact.INewsNoticePresenter {

    @Inject
    public SalerNewsPresenter(SalerNewsModel model) {
        this.model = model;
        newsList = new ArrayList<>();
    }

    private List<NewsNoticeBean> newsList;
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Cursor sent as publish_time: reset to the current time on refresh, then moved to the last
     * item's publish_time after each non-empty page.
     */
    private String lastReturnTime = "";
    private SalerNewsModel model;

    public List<NewsNoticeBean> getNewsList() {
        return newsList;
    }

    @Override
    public void respondNewsNoticeSuccess(List<NewsNoticeBean> newsNoticeBeans) {
        // Refresh branch: the list is cleared and refilled even when the page is empty, and an
        // empty page leaves the cursor at the refresh time.
        if (isRefresh) {
            if (newsList.size() > 0) {
                newsList.clear();
            }
            newsList.addAll(newsNoticeBeans);
            if (newsNoticeBeans.size()>0) {
                lastReturnTime = newsNoticeBeans.get(newsNoticeBeans.size()-1).publish_time;
            }
            isRefresh = false;
            mView.setListData(newsList);
            mView.hideDialog();
        } else {
            // In the append branch an empty page shows the end message and leaves the list, the
            // cursor and isLoadMore untouched.
            if (newsNoticeBeans == null || newsNoticeBeans.size() == 0) {
                mView.hideDialog();
                mView.showMsg("已经到底了");
                return;
            }
            newsList.addAll(newsNoticeBeans);
            if (newsNoticeBeans.size()>0) {
                lastReturnTime = newsNoticeBeans.get(newsNoticeBeans.size()-1).publish_time;
            }
            isLoadMore = false;
            mView.setListData(newsList);
            mView.hideDialog();
        }
    }

    @Override
    public void respondReadNewsSuccess() {

    }

    @Override
    public void respondDataFail(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }

    @Override
    public void respondError(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public void getNewsData(boolean isRefresh) {
        if (isRefresh) {
            beforeRequest();
            // Example: a refresh sends the current time; if its page ends with an item published
            // at time T, the next non-refresh call sends T.
            lastReturnTime = TimeUtil.getCurrentYMDHMS();
        }
        WeakHashMap hashMap = new WeakHashMap();
        hashMap.put("publish_time", lastReturnTime);
        model.reqNewsData(hashMap, this);
    }

    public void upReadNews(long noticeId) {
        List<Long> longs = new ArrayList<>();
        longs.add(noticeId);
        WeakHashMap hashMap = new WeakHashMap();
        // The id goes inside a one-element list under "notice_ids", with notice_state set to 1.
        hashMap.put("notice_ids", longs);
        hashMap.put("notice_state", 1);
        model.upReadData(hashMap, this);
    }
}
