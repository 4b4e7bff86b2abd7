/*
 * Throttles repeated clicks by letting a call through only when enough time has passed since the
 * last accepted call. Both checks read and update one shared static timestamp, so a call accepted
 * by either method also blocks the other.
 */
package com.example.commonlib.tools.btn;

import java.util.Calendar;

public class NoDoubleClick {

    private static final int MIN_CLICK_DELAY_TIME = 1000;//设置点击的间隔时间（这里是1000毫秒）
    private static final int MIN_CLICK_DELAY_TIME_TOW = 500;//设置点击的间隔时间（这里是500毫秒）
    /**
     * Starts at 0, so the first call passes. It changes only when a call returns true, so rejected
     * clicks do not extend the window.
     */
    private static long lastClickTime = 0;

    public static boolean noDoubleClick() {
        boolean flag = false;
        try {
            long currentTime = Calendar.getInstance().getTimeInMillis();//获取系统当前的毫秒数
            //判断当前的时间减去上次点击处理的时间 是否大于我们设置好的间隔时间
            //若大于，可以处理点击事件，更新上次点击处理的时间为当前时间（本次点击处理事件的时间）
            if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                flag = true;
                lastClickTime = currentTime;
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs the same check with a 500 ms window: a call 600 ms after an accepted one passes here
     * but would fail noDoubleClick.
     */
    public static boolean noDoubleClickT() {
        boolean flag = false;
        try {
            long currentTime = Calendar.getInstance().getTimeInMillis();//获取系统当前的毫秒数
            //判断当前的时间减去上次点击处理的时间 是否大于我们设置好的间隔时间
            //若大于，可以处理点击事件，更新上次点击处理的时间为当前时间（本次点击处理事件的时间）
            if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME_TOW) {
                flag = true;
                lastClickTime = currentTime;
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
