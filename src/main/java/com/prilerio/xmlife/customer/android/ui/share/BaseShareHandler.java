/*
 * Base for share handlers: onShare is final, so every share through a subclass first logs a share
 * event and only then runs doShare.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.content.Context;

import com.prilerio.xmlife.customer.android.utils.analytics.AppEventTracker;

abstract class BaseShareHandler implements ShareHandler {

    protected Context context;

    public BaseShareHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onShare(ShareData shareData) {
        AppEventTracker.logShare(context);
        doShare(shareData);
    }

    protected abstract void doShare(ShareData data);


    protected void runInBackground(Runnable runnable) {
        // Executes the runnable on an AsyncTask worker thread.
        new RunnableAsyncTask(this, runnable).execute(new Void[0]);
    }
}
