package com.example.commonlib.tools.common;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {
    /**
     * 使用正则表达式来判断字符串是否为符合手机号码格式<br/>
     *
     * @param str 手机号码字符串
     * @return 是 true ,否 false
     */
    public static boolean checkPhone(String str) {
        // Accepts 11 digits starting with 1, with any digit second.
        String REGEX_MOBILE = "^1(1[0-9]|2[0-9]|3[0-9]|4[0-9]|5[0-9]|6[0-9]|7[0-9]|8[0-9]|9[0-9]|0[0-9])\\d{8}$";
        return str.matches(REGEX_MOBILE);
    }

    /**
     * 使用正则表达式来判断字符串是否为符合密码要求(大小写字母、数字)<br/>
     *
     * @param str 密码字符串
     * @return 是 true ,否 false
     */
    public static boolean checkPassword(String str) {
        // 6 to 12 ASCII letters or digits; the two lookaheads reject all-digit and all-letter
        // strings.
        String REGEX_MOBILE = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$";
        return str.matches(REGEX_MOBILE);
    }

    /**
     * 格式如下
     * [0-9a-zA-Z_]  字母数字下划线
     * [\\w\u4e00-\u9fa5]中文字符
     * {4，16} {数字 数字}这里{4，16}表示4-16个 {数字 }这里{18}表示恰好18个 {，数字}这里的{，16}表示最多16个     {数字，} 这种形式就是表示至少n个以上
     * (?<!_)      _{_不能结尾
     *
     * @param username
     * @return
     */
    public boolean checkUsername(String username, int min, int max) {
        StringBuilder builder = new StringBuilder();
        // min and max go straight into the quantifier, so min must not exceed max; the lookbehind
        // rejects a trailing underscore.
        builder.append("[\\w\u4e00-\u9fa5]{").append(min).append(",").append(max).append("}(?<!_)");
        return startCheck(builder.toString(), username);
    }


    /**
     * Description:检测 邀请码 是否全为数字
     */
    public static boolean checkInviteNum(String number) {
        return startCheck("^[0-9]+$", number);
    }

    /**
     * 验证空白符
     *
     * @return
     */
    public boolean checkWhiteLine(String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        // matches() needs the whole string to be whitespace, not just to contain some.
        return startCheck("(\\s|\\t|\\r)+", string);
    }


    /**
     * 将#AARRGGBB格式的颜色字符串转为颜色值，格式不符时使用白色
     */
    public static int HextoColor(String code) {
        String color;
        // Only the 8-digit #AARRGGBB form is accepted; #RRGGBB falls back to opaque white.
        if (Pattern.matches("#[a-f0-9A-F]{8}", code)) {
            color = code;
        } else {
            color = "#ffffffff";
        }
        return Color.parseColor(color);
    }

    /**
     * 开始校验
     *
     * @param regex
     * @param str
     * @return
     */
    private static boolean startCheck(String regex, String str) {
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

}
