/*
 * Gets the view and event when AppUtils sees a touch complete.
 */
package com.CustomLib.listener;

import android.view.MotionEvent;
import android.view.View;

public interface OnCustomClickListener {
    void onCustomClick(View v, MotionEvent event);
}
