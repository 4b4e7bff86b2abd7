/*
 * Keeps one application-level Context in a static field for code that has none of its own.
 * getContext returns null until init runs.
 */
package com.example.commonlib.tools.system;

import android.content.Context;

/**
 * 保存应用级 Context
 */
public class ContextUtils {
    private static Context context;

    public static void init(Context context) {
        // Falls back to the given context when no application context is available yet.
        ContextUtils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }
}
