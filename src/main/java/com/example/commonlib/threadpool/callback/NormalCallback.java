/*
 * Forwards task events to user callbacks on the thread of the supplied Executor. Lifecycle events
 * go to the ThreadCallback and results go to the AsyncCallback. Either callback may be null, and
 * then its events are dropped. An error is passed to both callbacks.
 */
package com.example.commonlib.threadpool.callback;

import java.util.concurrent.Executor;

public final class NormalCallback implements ThreadCallback,AsyncCallback{

    private ThreadCallback mCallback;
    private AsyncCallback mAsyncCallback;
    /**
     * Each method only queues a Runnable on this executor, so the wrapped callbacks run on the
     * executor's thread rather than on the caller's thread.
     */
    private Executor mDeliver;

    public NormalCallback(ThreadCallback callback, Executor deliver,AsyncCallback asyncCallback) {
        mCallback = callback;
        mAsyncCallback = asyncCallback;
        mDeliver = deliver;
    }

    /**
     * 执行成功， 回调给使用框架的人
     * @param result
     */
    @Override
    public void onSuccess(final Object result) {
        if (mAsyncCallback == null) {
            return;
        }
        mDeliver.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mAsyncCallback.onSuccess(result);
                } catch (Throwable e) {
                    // If the user's onSuccess throws, the exception is caught and queued again as
                    // onFailed instead of reaching the executor.
                    onFailed(e);
                }
            }
        });
    }

    /**
     * 执行失败的回调把失败原因返回
     * @param t
     */
    @Override
    public void onFailed(final Throwable t) {
        if (mAsyncCallback == null) {
            return;
        }
        mDeliver.execute(new Runnable() {
            @Override
            public void run() {
                mAsyncCallback.onFailed(t);
            }
        });
    }

    /**
     * 当有错误的时候回调了
     * @param threadName
     * @param e
     */
    @Override
    public void onError(final String threadName, final Throwable e) {
        // onFailed is queued first and runs even when mCallback is null; after that, the
        // ThreadCallback gets its own queued onError.
        onFailed(e);

        if (mCallback == null) {
            return;
        }
        mDeliver.execute(new Runnable() {
            @Override
            public void run() {
                mCallback.onError(threadName, e);
            }
        });
    }

    /**
     * 当执行完毕后回调
     * @param threadName 某个线程正常执行完毕后回调
     */
    @Override
    public void onCompleted(final String threadName) {
        if (mCallback == null) {
            return;
        }
        mDeliver.execute(new Runnable() {
            @Override
            public void run() {
                mCallback.onCompleted(threadName);
            }
        });
    }

    /**
     * 某个线程开始执行时回调
     * @param threadName 谁（线程）在执行们会回调，开始执行
     */
    @Override
    public void onStart(final String threadName) {
        // This one method implements onStart for both interfaces, but it only forwards to the
        // ThreadCallback; this class never calls mAsyncCallback.onStart.
        if (mCallback == null) {
            return;
        }
        mDeliver.execute(new Runnable() {
            @Override
            public void run() {
                mCallback.onStart(threadName);
            }
        });

    }
}
