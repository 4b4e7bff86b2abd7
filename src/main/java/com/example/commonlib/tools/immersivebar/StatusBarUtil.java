/*
 * Tints the status bar area by adding one tagged View to the window's DecorView, pinned to the top
 * and as tall as the status bar, then switching its visibility and background. A separate static
 * helper sets the status bar icons to dark or light on API 23 and above. The tag lookup in the
 * constructor makes every instance built for the same window share that one view.
 */
package com.example.commonlib.tools.immersivebar;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 状态栏着色：在 DecorView 顶部放一块与状态栏等高的着色 View（每个窗口只放一块）
 */
public class StatusBarUtil {
    private static final String TINT_TAG = "status_bar_tint_view";
    private final View tintView;

    public StatusBarUtil(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Looking the view up by tag first means a second instance for the same activity reuses
        // the existing view instead of stacking another one on top.
        View view = decorView.findViewWithTag(TINT_TAG);
        if (view == null) {
            view = new View(activity);
            view.setTag(TINT_TAG);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
            params.gravity = Gravity.TOP;
            view.setLayoutParams(params);
            // The view starts hidden, so nothing shows until setStatusBarTintEnabled(true) is
            // called.
            view.setVisibility(View.GONE);
            decorView.addView(view);
        }
        tintView = view;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * @param color 颜色值
     */
    public void setStatusBarTintColor(int color) {
        tintView.setBackgroundColor(color);
    }

    /**
     * @param res 颜色或图片资源 id
     */
    public void setStatusBarTintResource(int res) {
        tintView.setBackgroundResource(res);
    }

    /**
     * 状态栏文字图标颜色：dark 为深色（浅色背景用），否则浅色（API 23 起）
     */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Read-modify-write, so any other system UI flags already set on the decor view are
            // kept.
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the platform dimension was not found, so the tint view gets
        // height 0 and shows nothing even when enabled.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
