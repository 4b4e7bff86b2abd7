/*
 * Application subclass that sets up app-wide services once per process. The instance is captured
 * in attachBaseContext, which runs before onCreate. onCreate then stores the application context,
 * initializes ContextUtils, creates an ActivityPageManager and sets up ARouter, Logger and a
 * scheduled thread pool, in that order. Static accessors expose the instance and the context, and
 * exitApp tears activities down before killing the process.
 */
package com.example.commonlib.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.commonlib.threadpool.PoolThread;
import com.example.commonlib.threadpool.callback.LogCallBack;
import com.example.commonlib.tools.system.ActivityPageManager;
import com.example.commonlib.tools.system.ContextUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogcatLogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class BaseApplication extends Application {
    /**
     * Null until onCreate runs, so getContext returns null when called earlier.
     */
    public static Context context;
    private ActivityPageManager activityManage;
    private static BaseApplication sInstance;
    private PoolThread executor;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before MultiDex is installed, so getInstance already works during startup.
        sInstance = this;
        // Must run here, before any class from a secondary dex is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 初始化 ContextUtils
        ContextUtils.init(this);
        activityManage = new ActivityPageManager();
        initARouter();

        initLogger();

        initThreadPool();

    }
    private void initThreadPool() {
        // Ten-thread scheduled pool with maximum thread priority and a logging callback. The null
        // guard makes repeat calls no-ops, and after closeExecutor, getExecutor returns null
        // because nothing here rebuilds the pool.
        if (null == executor)
            executor = PoolThread.ThreadBuilder.createScheduled(10).setPriority(Thread.MAX_PRIORITY).setCallback(new LogCallBack()).build();

    }

    public PoolThread getExecutor() {
        return executor;
    }

    public void closeExecutor() {
        if (executor != null) {
            executor.close();
            executor = null;
        }
    }

    private void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // (Optional) Whether to show thread info or not. Default true
                .methodCount(2)         // (Optional) How many method line to show. Default 2
                .methodOffset(7)        // (Optional) Hides internal method calls up to offset. Default 5
                .logStrategy(new LogcatLogStrategy()) // (Optional) Changes the log strategy to print out. Default LogCat
                .tag("AMD")   // (Optional) Global tag for every log. Default PRETTY_LOGGER
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Returns false for every priority and tag, so this adapter drops all Logger
                // output whatever format is configured above.
                return false;
            }
        });
    }

    public boolean isDebug() {
        try {
            // Checks the debuggable flag of a fixed package name, which need not be this app's. If
            // that package is not installed, the stack trace is printed and the result is false.
            ApplicationInfo info = BaseApplication.getInstance().getPackageManager().getApplicationInfo("com.lorvalin.oil", 0);
            return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void initARouter() {
        // Uses sInstance, which attachBaseContext has already set.
        ARouter.init(sInstance);
    }

    public static BaseApplication getApplication() {
        return sInstance;
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    /**
     * 提供上下文
     */
    public static Context getContext() {
        return context;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // 解绑,一些路由资源等等
        ARouter.getInstance().destroy();
    }

    public void exitApp() {
        // Pops all activities through this class's own ActivityPageManager before the process is
        // killed.
        activityManage.popAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public ActivityPageManager getActivityManage() {
        // Lazily recreates the manager if it is missing.
        if (null == activityManage) {
            activityManage = new ActivityPageManager();
        }
        return activityManage;
    }
}
