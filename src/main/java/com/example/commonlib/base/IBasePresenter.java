/*
 * Callbacks for an error response and a failed data code.
 */
package com.example.commonlib.base;

public interface IBasePresenter {

    void respondError(String response);

    void respondDataFail(String code);
}
