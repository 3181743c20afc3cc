/*
 * Holds one private "app_prefs" SharedPreferences; init must run first, and BaseActivity.onCreate
 * calls it.
 */
package com.CustomLib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but later reads see the value at once.
        prefs.edit().putBoolean(key, value).apply();
    }
}
