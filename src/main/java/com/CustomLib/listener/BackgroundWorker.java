package com.CustomLib.listener;

/**
 * Work for a CustomAsyncTask: doInBackground runs off the main thread, onPostExecute on it.
 */
public interface BackgroundWorker {
    /**
     * isCancelled is read once, just before the work starts.
     */
    void doInBackground(boolean isCancelled);

    void onPostExecute(CustomAsyncTask task);
}
