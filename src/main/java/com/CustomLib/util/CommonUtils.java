package com.CustomLib.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.CustomLib.listener.BackgroundWorker;
import com.CustomLib.listener.CustomAsyncTask;
import com.CustomLib.listener.OnTaskCreatedListener;
import com.CustomLib.listener.OnViewTouchListener;
import com.CustomLib.listener.UiRunnable;

public class CommonUtils {
    private static final CommonUtils instance = new CommonUtils();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static CommonUtils getInstance() {
        return instance;
    }

    /**
     * Dims the view while it is pressed and calls the listener when the finger lifts on it.
     */
    public void setTouchEffectListener(View view, OnViewTouchListener listener) {
        view.setOnTouchListener(new TouchHandler(0.5f, 1f, listener));
    }

    public void setTouchListener(View view, OnViewTouchListener listener) {
        // No visual feedback, but it still takes the whole touch and reports a lift inside the
        // view.
        view.setOnTouchListener(new TouchHandler(1f, 1f, listener));
    }

    /**
     * The task is handed to taskListener before it starts, so it can be cancelled at any time.
     */
    public void runAsync(BackgroundWorker worker, OnTaskCreatedListener taskListener) {
        CustomAsyncTask task = new CustomAsyncTask(worker);
        // Handed over before execute, so a cancel can never come too late to reach the task.
        taskListener.onTaskCreated(task);
        // With AsyncTask's default executor, these tasks run one after another.
        task.execute();
    }

    /**
     * Runs at once on the main thread, otherwise posts to it.
     */
    public void runOnUi(final UiRunnable runnable) {
        // Running directly on the main thread keeps the call in order with the caller's code.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                }
            });
        }
    }

    public Bitmap scaleBitmap(Bitmap bitmap, int height, int width) {
        // Takes height before width, the reverse of Bitmap.createScaledBitmap's order.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
