package com.example.commonlib.http;

/**
 * BaseSubscriber reads code "success" as success and "expired" as a lapsed login, and otherwise
 * passes msg to onError.
 */
public class RespondBean {

    /**
     * code : success
     * msg : 获取成功
     */

    public String code;
    public String msg;
}
