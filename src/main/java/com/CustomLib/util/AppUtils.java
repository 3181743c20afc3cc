/*
 * Shared helpers reached through one eagerly built instance: opening a store page, touch effects,
 * random numbers and delayed callbacks. Both touch effects wrap the caller's OnCustomClickListener
 * in an OnViewTouchListener, so TouchHandler reports the same lifted touch either way.
 */
package com.CustomLib.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.CustomLib.listener.OnCustomClickListener;
import com.CustomLib.listener.OnDelayListener;
import com.CustomLib.listener.OnViewTouchListener;

import java.util.Random;

public class AppUtils {
    private static final AppUtils instance = new AppUtils();
    /**
     * One Random serves every randomInt call.
     */
    private final Random random = new Random();

    public static AppUtils getInstance() {
        return instance;
    }

    /**
     * Opens the store page of the package, or its web page when no store app answers.
     */
    public void openMarket(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public void setOnTouchEffect(View view, OnCustomClickListener listener) {
        // Pressed look: half transparent, size unchanged.
        view.setOnTouchListener(new TouchHandler(0.5f, 1f, asTouchListener(listener)));
    }

    public void setOnTouchScaleEffect(View view, OnCustomClickListener listener) {
        // Pressed look: fully opaque, shrunk to 90%.
        view.setOnTouchListener(new TouchHandler(1f, 0.9f, asTouchListener(listener)));
    }

    private OnViewTouchListener asTouchListener(final OnCustomClickListener listener) {
        return new OnViewTouchListener() {
            @Override
            public void onViewTouched(View v, MotionEvent event) {
                listener.onCustomClick(v, event);
            }
        };
    }

    /**
     * Both bounds are included.
     */
    public int randomInt(int min, int max) {
        // With min 1 and max 6, nextInt(6) gives 0 to 5, so the result is 1 to 6. max must be at
        // least min, or nextInt throws IllegalArgumentException.
        return min + random.nextInt(max - min + 1);
    }

    public void runDelayed(final OnDelayListener listener, long delayMillis) {
        // Posting to a main-looper Handler runs the listener on the main thread whatever thread
        // calls.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onDelayFinished();
            }
        }, delayMillis);
    }
}
