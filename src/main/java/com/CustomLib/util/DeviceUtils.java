/*
 * Static helpers for creating a folder and converting dp to pixels.
 */
package com.CustomLib.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.io.File;

public class DeviceUtils {
    public static boolean createFolder(String path) {
        File folder = new File(path);
        // Exists as a folder, or mkdirs created it and its parents.
        return folder.isDirectory() || folder.mkdirs();
    }

    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float dpToPx(float dp, Context context) {
        // At density 2, 36 dp gives 72 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
