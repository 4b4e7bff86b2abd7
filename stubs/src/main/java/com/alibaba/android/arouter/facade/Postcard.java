package com.alibaba.android.arouter.facade;

/*
 * Stand-in for the ARouter page router (its API finds routes by scanning the APK's dex files,
 * which a host without an APK does not have): only what this app calls.
 */

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** One navigation request to a route path. */
public final class Postcard {
    private final Context context;
    private final String path;
    private final Class<?> destination;

    public Postcard(Context context, String path, Class<?> destination) {
        this.context = context;
        this.path = path;
        this.destination = destination;
    }

    /**
     * Starts the activity routed at the path (from the application context, so in a new task when
     * that is not an activity) and returns null; logs and starts nothing for an unknown path.
     */
    public Object navigation() {
        if (destination == null) {
            Log.w("ARouter", "No route for path " + path);
            return null;
        }
        Intent intent = new Intent(context, destination);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return null;
    }
}
