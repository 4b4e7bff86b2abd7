/*
 * Builds a request signature from a prefix and a parameter map. The map's values are joined in
 * ascending key order, the prefix is appended, and the whole string is MD5-hashed through
 * EncryptionUtil. Any exception is printed and turned into an empty string.
 */
package com.example.commonlib.tools.common;

import android.text.TextUtils;

import com.example.commonlib.tools.Encryption.EncryptionUtil;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class MergeStrUtil {

    /**
     * 对传过来的参数按key的字母先后顺序排列后再合并
     *
     * @param qianzhui 签名对应的前缀
     * @param params   参数
     * @return 合并后字符串的MD5值，出错时返回空串
     */
    public static String mergeParam(String qianzhui, Map<String, String> params) {
        try {

            String data = "";
            String values = "";

            if (params != null && params.size() > 0) {

                // Sorts keys in ascending order: compare returns -1 when obj1 sorts before obj2,
                // and 1 otherwise.
                TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
                    @Override
                    public int compare(String obj1, String obj2) {
                        if (obj2.compareTo(obj1) > 0) {
                            return -1;
                        }
                        return 1;
                    }
                });

                map.putAll(params);
                Iterator iter = map.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String value = (String) entry.getValue();
                    // Only the values are joined, never the keys. For example, {b=2, a=1} with
                    // prefix k becomes 12k before hashing.
                    values += value;
                }
                // When there are parameters but no prefix, the joined values are dropped and an
                // empty string is hashed instead.
                if (!TextUtils.isEmpty(qianzhui)) {
                    data = values + qianzhui;
                } else {
                    data = "";
                }
            } else {
                // When there are no parameters, only the prefix is hashed.
                if (!TextUtils.isEmpty(qianzhui)) {
                    return EncryptionUtil.MD5(qianzhui);
                } else {
                    data = "";
                }
            }
            return EncryptionUtil.MD5(data);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
