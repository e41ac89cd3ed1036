package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

/**
 * A request subscriber for the order list: errors get the presenter's own handling, and a result
 * goes to handleSuccess.
 */
abstract class ServiceRequestSubscriber<T> extends ErrorAwarePresenter<T> {

    ServiceRequestSubscriber(Context context) {
        super(context);
    }

    protected abstract void handleSuccess(T result);

    @Override
    public void onSuccess(T result) {
        handleSuccess(result);
    }
}
