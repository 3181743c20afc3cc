/*
 * Turns raw touches into press feedback and one callback: ACTION_DOWN applies the pressed alpha
 * and scale, ACTION_UP or ACTION_CANCEL restores 1 and 1, and only an UP whose point lies within
 * the view reaches the listener.
 */
package com.CustomLib.util;

import android.view.MotionEvent;
import android.view.View;

import com.CustomLib.listener.OnViewTouchListener;

/**
 * Shows press feedback (alpha and scale) while the finger is down and reports a touch when it
 * lifts inside the view.
 */
class TouchHandler implements View.OnTouchListener {
    private final float pressedAlpha;
    private final float pressedScale;
    private final OnViewTouchListener listener;

    TouchHandler(float pressedAlpha, float pressedScale, OnViewTouchListener listener) {
        this.pressedAlpha = pressedAlpha;
        this.pressedScale = pressedScale;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            setPressed(v, pressedAlpha, pressedScale);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setPressed(v, 1f, 1f);
            // Event coordinates are relative to the view, so a lift dragged off the view, such as
            // x = -10, falls outside.
            boolean inside = event.getX() >= 0 && event.getX() <= v.getWidth()
                    && event.getY() >= 0 && event.getY() <= v.getHeight();
            // A cancel restores the look but never reports.
            if (action == MotionEvent.ACTION_UP && inside) {
                listener.onViewTouched(v, event);
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the later events of the gesture
        // coming here and away from the view's own click handling.
        return true;
    }

    private void setPressed(View v, float alpha, float scale) {
        v.setAlpha(alpha);
        v.setScaleX(scale);
        v.setScaleY(scale);
    }
}
