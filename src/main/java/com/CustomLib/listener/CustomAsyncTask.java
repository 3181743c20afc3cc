/*
 * Runs a BackgroundWorker through AsyncTask and hands the task back to it once the work finishes.
 */
package com.CustomLib.listener;

import android.os.AsyncTask;

public class CustomAsyncTask extends AsyncTask<Void, Void, Void> {
    private final BackgroundWorker worker;

    public CustomAsyncTask(BackgroundWorker worker) {
        this.worker = worker;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The cancel flag is read once, when the work starts.
        worker.doInBackground(isCancelled());
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        worker.onPostExecute(this);
    }
}
