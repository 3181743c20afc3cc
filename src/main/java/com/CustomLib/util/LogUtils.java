/*
 * Static wrappers over android.util.Log, gated by a single constant.
 */
package com.CustomLib.util;

import android.util.Log;

/**
 * Errors are always logged; the other levels only in a debug build.
 */
public class LogUtils {
    /**
     * Compile-time false, so logD, info and debug never write anything, and isDebug returns false.
     */
    private static final boolean DEBUG = false;

    public static boolean isDebug() {
        return DEBUG;
    }

    public static void logE(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logD(String tag, String message) {
        if (DEBUG) Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        if (DEBUG) Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        logD(tag, message);
    }
}
