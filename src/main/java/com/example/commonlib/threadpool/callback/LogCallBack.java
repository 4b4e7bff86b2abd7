/*
 * Writes task start and completion to the debug log, and failures to the error log with their
 * stack trace, all under the tag "PoolThread".
 */
package com.example.commonlib.threadpool.callback;

import android.util.Log;

/**
 * 把线程池的任务事件写进日志
 */
public class LogCallBack implements ThreadCallback {
    private static final String TAG = "PoolThread";

    @Override
    public void onStart(String threadName) {
        Log.d(TAG, "start: " + threadName);
    }

    @Override
    public void onCompleted(String threadName) {
        Log.d(TAG, "completed: " + threadName);
    }

    @Override
    public void onError(String threadName, Throwable tr) {
        Log.e(TAG, "error: " + threadName, tr);
    }
}
