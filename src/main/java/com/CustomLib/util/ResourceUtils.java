/*
 * Reads a colour resource through the theme-less, deprecated Resources.getColor.
 */
package com.CustomLib.util;

import android.content.Context;

public class ResourceUtils {
    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int colorId) {
        return context.getResources().getColor(colorId);
    }
}
