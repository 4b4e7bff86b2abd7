/*
 * View contract PresenterManager calls to show messages and toggle the loading dialog.
 */
package com.example.commonlib.base;

public interface IBaseView {

    void showMsg(String msg);

    void exceptionRequest(boolean isFristShow, String errorMsg);

    void showDialog();

    void hideDialog();
}
