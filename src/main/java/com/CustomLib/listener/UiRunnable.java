/*
 * Work that CommonUtils.runOnUi runs on the main thread.
 */
package com.CustomLib.listener;

public interface UiRunnable {
    void run();
}
