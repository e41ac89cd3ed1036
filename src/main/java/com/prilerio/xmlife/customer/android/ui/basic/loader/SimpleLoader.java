package com.prilerio.xmlife.customer.android.ui.basic.loader;

import android.content.Context;

public abstract class SimpleLoader<D> extends android.support.v4.content.AsyncTaskLoader<D> {

    private D data = null;

    public SimpleLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(D data) {
        // The data is kept even when isStarted() is false, so a later onStartLoading() skips forceLoad() unless takeContentChanged() is true.
        this.data = data;

        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (data != null) {
            deliverResult(data);
        }
        if (takeContentChanged() || data == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

}
