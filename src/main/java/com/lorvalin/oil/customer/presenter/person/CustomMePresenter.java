/*
 * Loads the user's profile and address through CustomMeModel and passes each response to the view.
 * It also caches both values so that the view can read them back through getInfo and getReason.
 */
package com.lorvalin.oil.customer.presenter.person;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.customer.bean.PersonAddressBean;
import com.lorvalin.oil.customer.bean.PersonInfo;
import com.lorvalin.oil.customer.model.person.CustomMeModel;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class CustomMePresenter extends PresenterManager<ICustomMeContact.ICustomMeView> implements ICustomMeContact.ICustomMePresenter {

    private CustomMeModel model;
    private PersonInfo info;
    PersonAddressBean reason;
    @Inject
    public CustomMePresenter(CustomMeModel model) {
        this.model = model;
    }

    public void getPersonInfo() {
        beforeRequest();
        WeakHashMap<String,Object> hashMap = new WeakHashMap<>();
        model.reqPersonInfo(hashMap,this);
    }

    /**
     * Unlike getPersonInfo, this request has no beforeRequest call, and resGetAddress makes no
     * hideDialog call.
     */
    public void getAddressInfo(){
        WeakHashMap<String,Object> hashMap = new WeakHashMap<>();
        model.reqGetAddress(hashMap,this);
    }


    @Override
    public void respondPersonInfo(PersonInfo info) {
        mView.hideDialog();
        this.info = info;
        mView.setShowPersonInfo(this.info);
    }

    @Override
    public void resGetAddress(PersonAddressBean address) {
        this.reason = address;

        mView.setAddressInfo(reason);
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
     * Null until respondPersonInfo has run; after that it holds the most recent profile response.
     */
    public PersonInfo getInfo() {
        return info;
    }

    /**
     * Returns the cached address, which is null until resGetAddress has run.
     */
    public PersonAddressBean getReason() {
        return reason;
    }
}
