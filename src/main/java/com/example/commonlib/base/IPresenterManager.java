package com.example.commonlib.base;

/**
 * Lifecycle and request hooks a fragment's presenter must implement. The fragment calls onDestroy
 * from its own onDestroy.
 */
public interface IPresenterManager {

    void onCreate();

    /**
     * 触发点
     * <p>
     * 1.先显示dialog
     * 2.显示progress
     */
    void beforeRequest();

    /**
     * 触发点
     * <p>
     * 1.隐藏dialog
     * 2隐藏progress
     */
    void onSuccess();

    /**
     * 触发点
     * <p>
     * 1.隐藏dialog
     * 2隐藏progress
     * <p>
     * 所以三处地方都要做处理，分别为 网络出错 数据解析失败 接口返回失败
     */
    void onError(String response);

    /**
     * destroy的时候去取消订阅
     */
    void onDestroy();

}
