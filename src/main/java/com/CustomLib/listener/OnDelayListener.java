/*
 * Called on the main thread when AppUtils.runDelayed's delay has passed.
 */
package com.CustomLib.listener;

public interface OnDelayListener {
    void onDelayFinished();
}
