/*
 * Gets each CommonUtils.runAsync task before it starts, for later cancelling.
 */
package com.CustomLib.listener;

public interface OnTaskCreatedListener {
    void onTaskCreated(CustomAsyncTask task);
}
