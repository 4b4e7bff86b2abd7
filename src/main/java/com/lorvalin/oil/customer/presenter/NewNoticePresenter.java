/*
 * Pages through news notices by publish time. Each request sends a publish_time cursor, and each
 * non-empty response moves the cursor to the last item's publish_time so the next load continues
 * from there. Results collect in newsList, which is replaced on refresh and appended to otherwise,
 * and is then handed to the view. The caller sets the refresh and load-more flags through their
 * setters, and this class clears them once a page has been handled.
 */
package com.lorvalin.oil.customer.presenter;

import com.example.commonlib.base.PresenterManager;
import com.example.commonlib.tools.common.TimeUtil;
import com.lorvalin.oil.customer.bean.NewsNoticeBean;
import com.lorvalin.oil.customer.model.NewNoticeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class NewNoticePresenter extends PresenterManager<INewsNoticeContact.INewsNoticeView>
        implements INewsNoticeContact.INewsNoticePresenter {
    private List<NewsNoticeBean> newsList;
    private NewNoticeModel model;
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Cursor sent as publish_time; it stays empty until the first refresh sets it to the current
     * time.
     */
    private String lastReturnTime = "";

    @Inject
    public NewNoticePresenter(NewNoticeModel model) {
        this.model = model;
        newsList = new ArrayList<>();
    }

    public List<NewsNoticeBean> getNewsList() {
        return newsList;
    }

    /**
     * The parameter only decides whether to call beforeRequest and reset the cursor. How the
     * response is merged depends on the isRefresh field, so setRefresh(true) must come first for
     * the list to be replaced.
     */
    public void getNewsData(boolean isRefresh) {
        if (isRefresh) {
            beforeRequest();
            lastReturnTime = TimeUtil.getCurrentYMDHMS();
        }
        WeakHashMap map = new WeakHashMap();
        map.put("publish_time", lastReturnTime);
        model.reqNewsData(map, this);
    }

    @Override
    public void respondReadNewsSuccess() {

    }

    public void upReadNews(long notice_id) {
        List<Long> data = new ArrayList<>();
        data.add(notice_id);
        WeakHashMap map = new WeakHashMap();
        map.put("notice_ids", data);
        map.put("notice_state", 1);
        model.upReadData(map, this);
    }

    @Override
    public void respondNewsNoticeSuccess(List<NewsNoticeBean> data) {

        // Example: a refresh that returns three notices replaces the list with those three and
        // sets lastReturnTime to the third one's publish_time. A later load-more sends that value
        // and appends whatever comes back.
        if (isRefresh) {
            if (newsList.size() > 0) {
                newsList.clear();
            }
            newsList.addAll(data);
            if (data.size() > 0) {
                NewsNoticeBean temp = data.get(data.size() - 1);
                lastReturnTime = temp.publish_time;
            }
            isRefresh = false;
            mView.setListData(newsList);
            mView.hideDialog();
        } else {
            if (data == null || data.size() == 0) {
                mView.hideDialog();
                mView.showMsg("已经到底了");
            } else {
                newsList.addAll(data);
                if (data.size() > 0) {
                    NewsNoticeBean temp = data.get(data.size() - 1);
                    lastReturnTime = temp.publish_time;
                }
                isLoadMore = false;
                mView.setListData(newsList);
                mView.hideDialog();
            }
        }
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
