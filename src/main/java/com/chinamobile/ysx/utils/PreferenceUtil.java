/*
 * Static wrapper around one private SharedPreferences file. Every accessor goes through the single
 * static field that initialize sets. AppUtil keeps its saved user here, so initialize has to run
 * before that user can persist.
 */
package com.chinamobile.ysx.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的本地设置, 存在应用私有的 SharedPreferences 中. initialize 之前读取返回默认值, 写入被忽略.
 */
public class PreferenceUtil {
    private static final String PREF_NAME = "ysx_sdk_preference";
    private static SharedPreferences preferences;

    public static void initialize(Context context) {
        if (context != null) {
            // Using the application context keeps the static field from holding an Activity. A
            // null context leaves any earlier instance in place.
            preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
    }

    public static void saveStringValue(String key, String value) {
        if (preferences != null) {
            // apply() updates the in-memory copy at once and writes to disk in the background, so
            // an immediate read sees the new value.
            preferences.edit().putString(key, value).apply();
        }
    }

    public static String readStringValue(String key, String defValue) {
        return preferences == null ? defValue : preferences.getString(key, defValue);
    }

    public static void saveBooleanValue(String key, boolean value) {
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public static boolean readBooleanValue(String key, boolean defValue) {
        return preferences == null ? defValue : preferences.getBoolean(key, defValue);
    }
}
