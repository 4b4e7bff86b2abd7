/*
 * Keeps two lists for the oil-bucket screen, returned records and returns awaiting confirmation,
 * and fills them from OilNumberModel responses. Callers set isRefresh or isLoadMore and then call
 * getOilNumberInfo. resOilBucketInfo reads those flags to decide whether to replace both lists or
 * to append records. lastReturnTime acts as the paging cursor for the next load. Confirming a
 * return by list position starts a fresh refresh once the server accepts it.
 */
package com.lorvalin.oil.customer.presenter.person;

import com.example.commonlib.base.PresenterManager;
import com.example.commonlib.tools.common.TimeUtil;
import com.lorvalin.oil.customer.bean.OilBucketInfo;
import com.lorvalin.oil.customer.bean.ReturnedRecordListBean;
import com.lorvalin.oil.customer.bean.WaitConfirmInfoBean;
import com.lorvalin.oil.customer.model.OilNumberModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class OilNumberPresenter extends PresenterManager<IOilNumberContact.IOilNumberView> implements IOilNumberContact.IOilNumberPresenter {

    private OilNumberModel model;
    private List<ReturnedRecordListBean> recordList;
    private List<WaitConfirmInfoBean> sureList;
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Paging cursor: the returned_time of the last record received; it stays empty until a
     * non-empty record list arrives.
     */
    private String lastReturnTime = "";

    @Inject
    public OilNumberPresenter(OilNumberModel model) {
        this.model = model;
        recordList = new ArrayList<>();
        sureList = new ArrayList<>();
    }

    public void getOilNumberInfo(boolean islast_return_time,boolean showLoadDialog) {
        if (showLoadDialog) {
            beforeRequest();
        }
        String time = "";
        // true sends the current time, so loading starts from the newest records; false sends the
        // saved cursor. Example: a refresh received records up to returned_time T, so a later call
        // with false sends return_time = T.
        if (islast_return_time) {
            time = TimeUtil.getCurrentYMDHMS();
        } else {
            time = lastReturnTime;
        }
        WeakHashMap<String,Object> hashMap = new WeakHashMap<>();
        hashMap.put("return_time",time);
        model.reqOilNumberInfo(hashMap,this);
    }

    /**
     *
     * @desc:确认还桶
     */
    public void sureReturn(int position) {
        beforeRequest();
        // position indexes sureList as it stood after the last refresh; a position outside that
        // list throws IndexOutOfBoundsException.
        WaitConfirmInfoBean bean = sureList.get(position);
        WeakHashMap<String, Object> hashMap = new WeakHashMap<>();
        hashMap.put("confirm_info_id", bean.confirm_info_id);
        model.reqSureReturn(hashMap, this);
    }


    @Override
    public void resOilBucketInfo(OilBucketInfo info) {
        //显示没有归还的桶
        mView.setNoReturnNum(info);
        // If neither flag is set, only the unreturned count reaches the view; both lists stay as
        // they are and no dialog call is made.
        if (isRefresh) {
            recordList.clear();
            sureList.clear();
            if (info.returned_record_list != null) {
                recordList.addAll(info.returned_record_list);
                if (info.returned_record_list.size() > 0) {
                    // The last element becomes the cursor: with three records, the cursor is the
                    // returned_time at index 2.
                    lastReturnTime = info.returned_record_list.get(info.returned_record_list.size() - 1).returned_time;
                }
            }
            if (info.wait_confirm_info != null) {
                sureList.addAll(info.wait_confirm_info);
            }
            // Each flag is cleared once its response is handled, so a later response that arrives
            // with neither flag set changes no list.
            isRefresh = false;
            mView.adapterAllNotify();
            mView.hideDialog();
        } else if (isLoadMore) {
            isLoadMore = false;
            // A null or empty record list on load-more means there are no older records, so the
            // end-of-list message is shown instead of a notify.
            if (info.returned_record_list != null && info.returned_record_list.size() != 0) {
                if (info.returned_record_list != null) {
                    recordList.addAll(info.returned_record_list);
                    if (info.returned_record_list.size() > 0) {
                        lastReturnTime = info.returned_record_list.get(info.returned_record_list.size() - 1).returned_time;
                    }
                }
                mView.adapterRecodeNotify();
                mView.hideDialog();
            } else {
                mView.hideDialog();
                mView.showMsg("已经到底了");
            }
        }
    }

    @Override
    public void resOilBucketReturnSuccess() {
        mView.hideDialog();
        // The flag is set before the request so that the reply replaces both lists and drops the
        // confirmed entry; the reload runs without a loading dialog.
        setRefresh(true);
        getOilNumberInfo(true,false);
        mView.showMsg("还桶成功");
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

    /**
     * Returns the same list this presenter fills, so an adapter built on it sees the changes once
     * notified; setRecordList swaps the reference used from then on.
     */
    public List<ReturnedRecordListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<ReturnedRecordListBean> recordList) {
        this.recordList = recordList;
    }

    public List<WaitConfirmInfoBean> getSureList() {
        return sureList;
    }

    public void setSureList(List<WaitConfirmInfoBean> sureList) {
        this.sureList = sureList;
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
