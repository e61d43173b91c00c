/*
 * Wraps one private SharedPreferences file of the application, named "spUtils" unless another name
 * is given. Writers change one key each and save with apply. Readers return the stored value or a
 * default.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * A named SharedPreferences store of the application. getInstance() is the app's default store.
 */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(String name) {
        // MyApplication.context has to be set already, or no instance can be built.
        sp = MyApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    public static SPUtils getInstance(String name) {
        // Every call builds a new wrapper. Android hands back the same SharedPreferences object
        // for a given name, so wrappers over one name see the same data.
        return new SPUtils(name);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, Set<String> value) {
        sp.edit().putStringSet(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as "" rather than null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    /**
     * Returns a copy: SharedPreferences' own set must not be changed, and a changed copy put back
     * is then stored.
     */
    public Set<String> getStringSet(String key, Set<String> defValue) {
        Set<String> set = sp.getStringSet(key, defValue);
        // The result is null only when the key is missing and defValue is null.
        return set == null ? null : new HashSet<>(set);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
