/*
 * Wraps a scheduled thread pool as an Executor that reports each task's start, completion or
 * failure through a ThreadCallback. A caller may set a name and a delivery executor just before
 * execute. execute takes both under the lock, clears them, and falls back to "PoolThread" and the
 * main thread. Instances come only from ThreadBuilder, which sets the pool size, thread priority
 * and callback.
 */
package com.example.commonlib.threadpool;

import com.example.commonlib.threadpool.callback.NormalCallback;
import com.example.commonlib.threadpool.callback.ThreadCallback;
import com.example.commonlib.threadpool.deliver.AndroidDeliver;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局线程池。名称和回调线程（deliver）只对下一次 execute 有效，之后恢复默认，
 * 因为同一个实例被整个应用共用。
 */
public final class PoolThread implements Executor {
    private static final String DEFAULT_NAME = "PoolThread";

    private final ExecutorService pool;
    private final ThreadCallback callback;
    /**
     * One-shot: the next execute takes it and resets it to null.
     */
    private String name;
    /**
     * One-shot like name; null means the next task's callbacks go to a new AndroidDeliver.
     */
    private Executor deliver;

    private PoolThread(ExecutorService pool, ThreadCallback callback) {
        this.pool = pool;
        this.callback = callback;
    }

    /**
     * 设置下一个任务的名称
     */
    public synchronized PoolThread setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * 设置下一个任务的回调所在线程
     */
    public synchronized PoolThread setDeliver(Executor deliver) {
        this.deliver = deliver;
        return this;
    }

    @Override
    public void execute(final Runnable task) {
        final String taskName;
        final Executor taskDeliver;
        // Reading and clearing in one locked step means each setting is used by exactly one task.
        synchronized (this) {
            taskName = name != null ? name : DEFAULT_NAME;
            taskDeliver = deliver != null ? deliver : new AndroidDeliver();
            name = null;
            deliver = null;
        }
        // taskName goes to the callbacks only; the worker thread keeps its own PoolThread-n name.
        final NormalCallback normalCallback = new NormalCallback(callback, taskDeliver, null);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                normalCallback.onStart(taskName);
                // Catching Throwable keeps the worker alive and turns any failure into onError;
                // onCompleted runs only when task.run returns normally.
                try {
                    task.run();
                    normalCallback.onCompleted(taskName);
                } catch (Throwable t) {
                    normalCallback.onError(taskName, t);
                }
            }
        });
    }

    /**
     * 关闭线程池，已提交的任务仍会执行完
     */
    public void close() {
        pool.shutdown();
    }

    public static class ThreadBuilder {
        private final int size;
        private int priority = Thread.NORM_PRIORITY;
        private ThreadCallback callback;

        /**
         * size becomes the core thread count of the scheduled pool.
         */
        private ThreadBuilder(int size) {
            this.size = size;
        }

        public static ThreadBuilder createScheduled(int size) {
            return new ThreadBuilder(size);
        }

        public ThreadBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public ThreadBuilder setCallback(ThreadCallback callback) {
            this.callback = callback;
            return this;
        }

        public PoolThread build() {
            ThreadFactory factory = new ThreadFactory() {
                // Numbers threads from 1 in creation order, e.g. PoolThread-1, then PoolThread-2.
                private final AtomicInteger count = new AtomicInteger();

                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, DEFAULT_NAME + "-" + count.incrementAndGet());
                    // priority is read from the builder each time a thread is created.
                    thread.setPriority(priority);
                    return thread;
                }
            };
            // callback is still null here if setCallback was never called.
            return new PoolThread(Executors.newScheduledThreadPool(size, factory), callback);
        }
    }
}
