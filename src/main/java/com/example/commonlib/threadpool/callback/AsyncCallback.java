package com.example.commonlib.threadpool.callback;

/**
 * 异步回调 回到主线程工作的接口规范
 * @param <T>
 */
public interface AsyncCallback<T> {
    /**
     * 开始执行的在主线程回调的
     * @param threadName 哪个线程来执行回调
     */
    void onStart(String threadName);

    /**
     * 最终回到最顶层，那个线程回调
     * UI线程去回调的方法
     * @param result 执行结果
     */
    void onSuccess(T result);

    /**
     * 最终回到最顶层，那个线程回调
     * UI线程去回调方法，失败
     * @param t
     */
    void onFailed(Throwable t);


}
