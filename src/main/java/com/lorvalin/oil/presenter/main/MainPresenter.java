/*
 * Presenter for the main screen that holds an injected MainModel. Both failure callbacks show the
 * message on mView and then hide the loading dialog; setmContext fills the inherited context
 * field.
 */
package com.lorvalin.oil.presenter.main;

import android.content.Context;

import com.example.commonlib.base.PresenterManager;
import com.lorvalin.oil.model.main.MainModel;

import javax.inject.Inject;

public class MainPresenter extends PresenterManager<IMainContact.IMainView> implements IMainContact.IMainPresenter {

    private MainModel model;

    @Inject
    public MainPresenter(MainModel mainModel) {
        model = mainModel;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }



    @Override
    public void respondDataFail(String o) {
        mView.showMsg(o);
        mView.hideDialog();
    }

    @Override
    public void respondError(String s) {
        mView.showMsg(s);
        mView.hideDialog();
    }
}
