/*
 * Parses numeric text leniently into a double.
 */
package com.example.commonlib.tools.string;

public class PriceUtil {

    /**
     * 金额/数量字符串转 double；空或无法解析时为 0
     */
    public static double changeStrToDouble(String str) {
        if (str == null) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed, so " 12.5 " gives 12.5; "1,000" or "" throws and
            // gives 0.
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
