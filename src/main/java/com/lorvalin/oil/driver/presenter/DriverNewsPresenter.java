/*
 * Drives the driver's notice list with time-cursor paging and marks single notices as read.
 * getNewsData sends the publish-time cursor and the notice type to DriverNewsModel, and
 * respondNews merges the reply into newsList, which the view displays. When isRefresh is set, the
 * reply replaces the list; otherwise the reply is appended as a further page. lastReturnTime is
 * reset to the current time on a first load and moved to the last notice's publish_time after each
 * non-empty reply. upReadNews reports one notice as read through the same model.
 */
package com.lorvalin.oil.driver.presenter;

import com.example.commonlib.base.PresenterManager;
import com.example.commonlib.tools.common.TimeUtil;
import com.lorvalin.oil.customer.bean.NewsNoticeBean;
import com.lorvalin.oil.driver.model.DriverNewsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class DriverNewsPresenter extends PresenterManager<IDriverNewsContact.IDriverNewsView>
        implements IDriverNewsContact.IDriverNewsPresenter {

    private DriverNewsModel model;
    private List<NewsNoticeBean> newsList;
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Paging cursor sent as publish_time; it stays empty until the first load sets it.
     */
    private String lastReturnTime = "";


    @Inject
    public DriverNewsPresenter(DriverNewsModel model) {
        this.model = model;
        newsList = new ArrayList<>();
    }

    /**
     * Returns the live list, so the view shares the object that replies change.
     */
    public List<NewsNoticeBean> getNewsList() {
        return newsList;
    }

    public void getNewsData(boolean isFirst, int currentTypePosition) {
        if (isFirst) {
            beforeRequest();
            lastReturnTime = TimeUtil.getCurrentYMDHMS();
        }
        WeakHashMap map = new WeakHashMap();
        map.put("publish_time",lastReturnTime);
        // Sends the position plus one: position 0 sends notice_type 1.
        map.put("notice_type", currentTypePosition + 1);
        model.reqDriverNews(map, this);
    }

    /**
     * Marks one notice read: its id is wrapped in a one-item list for notice_ids, notice_state 1
     * is sent, and pageType is shifted by one as in getNewsData.
     */
    public void upReadNews(long noticeId, int pageType) {
        List<Long> longs = new ArrayList<>();
        longs.add(noticeId);
        WeakHashMap map = new WeakHashMap();
        map.put("notice_ids",longs);
        map.put("notice_state", 1);
        map.put("notice_type", pageType + 1);
        model.upReadData(map, this);
    }

    @Override
    public void respondNews(List<NewsNoticeBean> data) {
        // Hides the dialog before branching, so every reply path closes it, the empty-page path
        // included.
        mView.hideDialog();
        // Refresh replaces the list. For example, with 30 notices shown, a refresh that returns 10
        // leaves 10 and moves the cursor to the tenth notice's publish_time.
        if(isRefresh){
            if (newsList.size() > 0) {
                newsList.clear();
            }
            newsList.addAll(data);
            if (data.size() > 0) {
                lastReturnTime = data.get(data.size() - 1).publish_time;
            }
            isRefresh = false;
            mView.setListData(newsList);
        }else {
            // An empty page ends paging: the list, the cursor and isLoadMore keep their values and
            // only the message is shown.
            if(null==data || data.size()==0){
                mView.showMsg("已经到底了");
                return;
            }
            newsList.addAll(data);
            if (data.size() > 0) {
                lastReturnTime = data.get(data.size() - 1).publish_time;
            }
            isLoadMore = false;
            mView.setListData(newsList);
        }
    }

    /**
     * A read success changes nothing here; the list and view are left as they were.
     */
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
}
