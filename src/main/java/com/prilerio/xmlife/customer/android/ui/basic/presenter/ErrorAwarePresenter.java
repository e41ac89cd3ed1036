/*
 * Base subscriber that sends server errors to the ErrorHandler taken from the application's
 * component. API errors are left for subclasses, since nothing is done with them here.
 */
package com.prilerio.xmlife.customer.android.ui.basic.presenter;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ResultSubscriber;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.CustomerApp;

public abstract class ErrorAwarePresenter<T> extends ResultSubscriber<T> {

    ErrorHandler errorHandler;

    public ErrorAwarePresenter(Context context) {
        // The application context must be a CustomerApp, or this cast fails.
        CustomerApp app = (CustomerApp) context.getApplicationContext();
        errorHandler = app.getAppComponent().errorHandler();
    }

    @Override
    public void onServerError(ServerException e) {
        errorHandler.handleError(e);
    }

    @Override
    public void onApiError(ApiException e) {
        // API errors are not handled here
    }

}
