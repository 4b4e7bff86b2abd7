/*
 * Requests Android runtime permissions and sorts the answer into granted, denied, or denied for
 * good. requestRunPermission asks only for the missing permissions and keeps the listener in a
 * static field. The host activity must forward its onRequestPermissionsResult here, where the
 * stored listener takes precedence over the one passed in. One request is tracked at a time, and
 * all of them share one request code.
 */
package com.example.commonlib.tools.system;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请
 */
public class PermissionManager {
    /**
     * A result with any other code is left to the caller.
     */
    private static final int REQUEST_CODE = 0x0101;
    /**
     * The listener of the request in flight. A fragment asks through its activity, whose own
     * listener is not the fragment's, so the answer is given to this one.
     */
    private static PermissionListener pendingListener;

    public interface PermissionListener {
        void onGranted();

        void onDenied(List<String> deniedPermission);

        void onNoAsked(List<String> neverAsked);
    }

    /**
     * 已全部授予（或 API 23 以下）时立即回调 onGranted，否则向系统申请缺少的权限
     */
    public static void requestRunPermission(String[] permissions, PermissionListener listener, Activity activity) {
        List<String> missing = new ArrayList<>();
        // Below API 23 nothing is collected, so onGranted fires at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        // A second request made before the first is answered replaces this listener.
        pendingListener = listener;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * 处理申请结果：全部同意 onGranted；被拒绝的可再次询问时 onDenied，否则（不再询问）onNoAsked
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults, PermissionListener listener) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // The stored listener wins over the argument. It is cleared either way, so the next result
        // cannot reuse a stale one.
        if (pendingListener != null) {
            listener = pendingListener;
        }
        pendingListener = null;
        if (listener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        List<String> neverAsked = new ArrayList<>();
        // Bounded by both arrays, so mismatched lengths cannot index past either.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // After a denial, false means the user chose not to be asked again, or policy
                // forbids asking, so that permission goes to neverAsked.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    denied.add(permissions[i]);
                } else {
                    neverAsked.add(permissions[i]);
                }
            }
        }
        // Denied takes precedence: with one permission denied and another denied for good, only
        // onDenied runs. An empty result, which arrives when the request is interrupted, calls no
        // method.
        if (!denied.isEmpty()) {
            listener.onDenied(denied);
        } else if (!neverAsked.isEmpty()) {
            listener.onNoAsked(neverAsked);
        } else if (permissions.length > 0) {
            listener.onGranted();
        }
    }
}
