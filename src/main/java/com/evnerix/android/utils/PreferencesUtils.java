/*
 * Reads and writes string, int and boolean values in one private SharedPreferences file. Writes
 * use commit, which saves synchronously and returns whether it succeeded, so they block the
 * calling thread. Missing keys return the given default or, for the short getters, null, -1 and
 * false.
 */
package com.evnerix.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的状态（token、imei、账号、开关等），全部在同一个偏好文件中。
 */
public class PreferencesUtils {
    /**
     * Changing this name points every read and write at another file, so earlier saved values
     * would no longer be found.
     */
    public static final String PREFERENCE_NAME = "evnerix";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        return sp(context).edit().putString(key, value).commit();
    }

    /**
     * 不存在时返回 null
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return sp(context).edit().putInt(key, value).commit();
    }

    /**
     * 不存在时返回 -1
     */
    public static int getInt(Context context, String key) {
        // Since -1 means absent, a stored -1 cannot be told apart from a missing key.
        return sp(context).getInt(key, -1);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return sp(context).edit().putBoolean(key, value).commit();
    }

    /**
     * 不存在时返回 false
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return sp(context).getBoolean(key, defaultValue);
    }
}
