/*
 * Rounds a double half up to a fixed number of decimals and returns it as text.
 */
package com.example.commonlib.tools.string;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtil {

    /**
     * 四舍五入保留 scale 位小数，末尾的 0 保留（如 "903.00"）
     */
    public static String roundToStr(double value, int scale) {
        // valueOf goes through Double.toString, so 2.675 at scale 2 gives "2.68". toPlainString
        // avoids exponent form, e.g. 1e7 gives "10000000.00".
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
