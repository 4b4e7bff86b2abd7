/*
 * Sends profile edits and fetches account info through EditInfoModel, passing the responses on to
 * the edit view. Both save methods build a field map and call reqEditInfo, whose success comes
 * back through respondEditSuccess. The reply to getAccountInfo comes back through respondInfo.
 * Refresh, load-more and last-return-time values are also held here for callers to set and read.
 */
package com.lorvalin.oil.customer.presenter.person;

import com.alibaba.fastjson.JSON;
import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.customer.bean.AddressInfoShow;
import com.lorvalin.oil.customer.model.person.EditInfoModel;

import java.util.ArrayList;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class EditInfoPresenter extends PresenterManager<IEditInfoContact.IEditInfoView> implements IEditInfoContact.IEditInfoPresenter{
    private EditInfoModel model;

    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Starts as an empty string rather than null, so getLastReturnTime returns null only if a
     * caller sets it to null.
     */
    private String lastReturnTime = "";

    @Inject
    public EditInfoPresenter(EditInfoModel model) {
        this.model = model;
    }

    public void saveEditInfo(String account,int account_type,String sub_account_1, String sub_account_2,String user_name,int user_sex) {
        WeakHashMap<String,Object> hashMap = new WeakHashMap<>();
        // The keys are the server's field names; account_type and user_sex are stored as boxed
        // Integers.
        hashMap.put("account",account);
        hashMap.put("account_type",   account_type);
        hashMap.put("sub_account_1", sub_account_1);
        hashMap.put("sub_account_2", sub_account_2);
        hashMap.put("user_name",user_name);
        hashMap.put("user_sex",user_sex);

        model.reqEditInfo(hashMap,this);
    }

    public void saveEditInfoNew(String account,int account_type,String sub_account_1,String sub_account_2,String user_name,int user_sex,ArrayList<String> bungalow_images_url,String sub_account_phone) {
        WeakHashMap<String,Object> hashMap = new WeakHashMap<>();
        String imageJson = JSON.toJSONString(bungalow_images_url);
        // Sends the same six fields as saveEditInfo plus sub_account_phone, through the same
        // reqEditInfo call and respondEditSuccess callback.
        hashMap.put("account", account);
        hashMap.put("account_type", account_type);
        hashMap.put("sub_account_1", sub_account_1);
        hashMap.put("sub_account_2", sub_account_2);
        hashMap.put("user_name", user_name);
        hashMap.put("user_sex", user_sex);
        hashMap.put("sub_account_phone", sub_account_phone);

        model.reqEditInfo(hashMap,this);
    }

    /**
     *
     * @desc:获取个人信息
     */
    public void getAccountInfo() {
        // beforeRequest here is matched by the hideDialog in respondInfo or in either failure
        // callback.
        beforeRequest();
        WeakHashMap<String,Object> hashMap = new WeakHashMap<>();
        model.reqAccountInfo(hashMap,this);
    }

    @Override
    public void respondEditSuccess() {
        mView.hideDialog();
        mView.editSuccess();
    }

    @Override
    public void respondDataFail(String msg) {
        // Both failure paths, data failure and error, hide the dialog and show the server's
        // message in the same way.
        mView.hideDialog();
        mView.showMsg(msg);
    }

    @Override
    public void respondError(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }
    @Override
    public void respondInfo(AddressInfoShow show) {
        mView.hideDialog();
        mView.setInfoData(show);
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

    public String getLastReturnTime() {
        return lastReturnTime;
    }

    public void setLastReturnTime(String lastReturnTime) {
        this.lastReturnTime = lastReturnTime;
    }
}
