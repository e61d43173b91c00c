/*
 * String helpers: a null-or-empty test, and a log formatter that masks secret-looking JSON fields.
 */
package com.chinamobile.ysx.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class StringUtil {
    public static boolean isEmptyOrNull(String str) {
        // Whitespace such as " " counts as non-empty.
        return str == null || str.length() == 0;
    }

    /**
     * 日志用: 返回对象的字符串形式; 对 JSONObject, 名字含 token/password/pwd/ticket/sign 的字段值替换为 "***".
     */
    public static String filerObject(Object obj) {
        if (!(obj instanceof JSONObject)) {
            return String.valueOf(obj);
        }
        JSONObject src = (JSONObject) obj;
        // Masked values go into a new object, so the caller's JSON is left unchanged.
        JSONObject copy = new JSONObject();
        for (Iterator<String> it = src.keys(); it.hasNext(); ) {
            String key = it.next();
            String lower = key.toLowerCase();
            // Keys match by substring after lowercasing, so "accessToken" or "signature" are
            // masked too. Nested objects are copied as they are, and their inner keys are not
            // checked.
            boolean secret = lower.contains("token") || lower.contains("password") || lower.contains("pwd")
                    || lower.contains("ticket") || lower.contains("sign");
            try {
                copy.put(key, secret ? "***" : src.opt(key));
            } catch (JSONException e) {
                // a key of a JSONObject is never null, nothing to skip
            }
        }
        return copy.toString();
    }
}
