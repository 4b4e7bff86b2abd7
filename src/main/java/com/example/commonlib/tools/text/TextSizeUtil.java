/*
 * Pins an activity's font scale to 1 so sp text sizes ignore the system font-size setting.
 */
package com.example.commonlib.tools.text;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

public class TextSizeUtil {

    /**
     * 字体大小不随系统字体设置缩放（fontScale 固定为 1）
     */
    public static void setSlideTextSize(Activity activity) {
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        // Skips the update when the scale is already 1.
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f;
            // Pushes the edited Configuration back into these Resources so the new scale takes
            // effect.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
