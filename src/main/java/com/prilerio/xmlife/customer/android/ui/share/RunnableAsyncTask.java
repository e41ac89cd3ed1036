/*
 * Raw AsyncTask that runs one Runnable in doInBackground and returns null.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.os.AsyncTask;

class RunnableAsyncTask extends AsyncTask {

    final BaseShareHandler owner;
    final Runnable runnable;

    RunnableAsyncTask(BaseShareHandler owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    protected Void runTask(Void... params) {
        this.runnable.run();
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast relies on callers passing a Void array, as runInBackground does.
        return runTask(((Void[]) params));
    }
}
