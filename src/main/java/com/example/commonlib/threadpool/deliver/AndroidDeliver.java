/*
 * Runs each given Runnable later on the main thread by posting it to a Handler bound to the main
 * Looper.
 */
package com.example.commonlib.threadpool.deliver;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * 把回调投递到主线程执行
 */
public class AndroidDeliver implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        // Returns at once; the runnable runs after any work already queued on the main thread.
        handler.post(runnable);
    }
}
