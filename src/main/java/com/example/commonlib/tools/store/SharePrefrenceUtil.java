/*
 * Reads and writes single values in one private preferences file, opened again on each call.
 * Writes use apply, which updates memory at once and saves to disk in the background. clearAllData
 * empties the file but keeps the saved server address.
 */
package com.example.commonlib.tools.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用私有的 SharedPreferences 存取
 */
public class SharePrefrenceUtil {
    private static final String FILE_NAME = "commonlib_sp";
    /** 服务器地址（HttpConsManager），属于本机设置而不是帐号数据 */
    private static final String ENVIRONMENT_POOL = "environment_pool";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // Because apply updates memory first, a getString right after this sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * 没有该键时返回 null
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, null);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 清除所有数据，保存的服务器地址除外
     */
    public static void clearAllData(Context context) {
        // If no address was saved, pool is null, and putString with null removes the key, so the
        // file ends up empty.
        String pool = getString(context, ENVIRONMENT_POOL);
        // clear() is applied before the put, whatever their order in the editor.
        getSp(context).edit().clear().putString(ENVIRONMENT_POOL, pool).apply();
    }
}
