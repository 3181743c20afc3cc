/*
 * TouchHandler calls this when a finger lifts inside the view.
 */
package com.CustomLib.listener;

import android.view.MotionEvent;
import android.view.View;

public interface OnViewTouchListener {
    void onViewTouched(View v, MotionEvent event);
}
