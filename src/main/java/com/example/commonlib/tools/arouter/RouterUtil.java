/*
 * Opens the screen registered under the given route path through ARouter.
 */
package com.example.commonlib.tools.arouter;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterUtil {
    public static void intentTo(String str) {
        ARouter.getInstance().build(str).navigation();
    }
}
