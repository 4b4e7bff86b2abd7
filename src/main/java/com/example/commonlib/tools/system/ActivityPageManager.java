/*
 * Keeps a list of live activities so they can all be finished at once. Every method locks the
 * static list.
 */
package com.example.commonlib.tools.system;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录 Activity 的栈。栈是静态的，所以 new 出来的实例与 getInstance() 共用同一份记录。
 */
public class ActivityPageManager {
    private static final List<Activity> activityStack = new ArrayList<>();
    private static ActivityPageManager instance;

    public ActivityPageManager() {
    }

    public static synchronized ActivityPageManager getInstance() {
        if (instance == null) {
            instance = new ActivityPageManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        synchronized (activityStack) {
            // A duplicate push is ignored, so one pop is enough to remove an activity.
            if (!activityStack.contains(activity)) {
                activityStack.add(activity);
            }
        }
    }

    /**
     * 移出栈（不结束它）
     */
    public void popActivity(Activity activity) {
        synchronized (activityStack) {
            activityStack.remove(activity);
        }
    }

    /**
     * Activity 销毁时移出栈
     */
    public void destoryActivity(Activity activity) {
        popActivity(activity);
    }

    /**
     * 结束栈里所有 Activity 并清空
     */
    public void popAllActivity() {
        List<Activity> activities;
        synchronized (activityStack) {
            // The list is copied and cleared under the lock, and the activities are finished
            // outside it. Callbacks that pop or push then neither run while the lock is held nor
            // change the list being walked.
            activities = new ArrayList<>(activityStack);
            activityStack.clear();
        }
        for (Activity activity : activities) {
            // Activities already finishing are skipped rather than finished twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
