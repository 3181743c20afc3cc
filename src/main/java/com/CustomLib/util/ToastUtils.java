/*
 * Shows short toasts with the Context that init stored; BaseActivity.onCreate stores the
 * application context.
 */
package com.CustomLib.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void show(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
