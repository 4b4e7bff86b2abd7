package com.example.commonlib.threadpool.callback;

/**
 * 线程的回调到主线程工作
 */
public interface ThreadCallback {
    /**
     * 当线程池 开始执行任务的时候
     * @param threadName 谁（线程）在执行们会回调，开始执行
     */
    void onStart(String threadName);

    /**
     * 当线程池 某个任务完成了
     * @param threadName 某个线程正常执行完毕后回调
     */
    void onCompleted(String threadName);

    /**
     * 当线程发生错误的时候执行回调
     * @param threadName 发生错误的线程
     * @param tr 线程执行过程中的异常错误信息
     */
    void onError(String threadName, Throwable tr);

}
