/*
 * Reports the device maker as a ROM tag, and the app's version name.
 */
package com.example.commonlib.tools.system;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class AppUtil {
    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_OTHER = "sys_other";

    /**
     * 系统 ROM 标识，小米 MIUI 为 "sys_miui"
     */
    public static String getSystem() {
        // Only the manufacturer string is checked, ignoring case, so "xiaomi" also matches.
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) ? SYS_MIUI : SYS_OTHER;
    }

    /**
     * 当前应用的版本名，取不到时为空串
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package with no versionName in its manifest gives "" rather than null.
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
