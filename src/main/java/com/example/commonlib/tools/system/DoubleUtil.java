/*
 * Forwards to the string package's DoubleUtil, so both classes always round the same way.
 */
package com.example.commonlib.tools.system;

public class DoubleUtil {

    /**
     * 四舍五入保留 scale 位小数，见 tools.string.DoubleUtil
     */
    public static String roundToStr(double value, int scale) {
        return com.example.commonlib.tools.string.DoubleUtil.roundToStr(value, scale);
    }
}
