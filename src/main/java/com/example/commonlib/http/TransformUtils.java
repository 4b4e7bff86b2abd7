/*
 * Supplies a transformer that callers apply with compose, so a request is subscribed on the io
 * pool and its results arrive on the main thread.
 */
package com.example.commonlib.http;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：请求在 io 线程执行，结果回到主线程（回调里会操作界面）
 */
public class TransformUtils {

    /**
     * Creates a new transformer on each call; the type parameter keeps the element type unchanged.
     */
    public static <T> FlowableTransformer<T, T> flowableSchedulers() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
