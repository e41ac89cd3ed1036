/*
 * Bridges the root AppComponent2 to Dagger for the ErrorHandler type: the component is captured
 * from the builder at construction and asked through errorHandler on each get.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's errorHandler() on every get.
 */
class ErrorHandlerProvider implements Factory<com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorHandler> {
    /**
     * Final and set once, so replacing builder.appComponent after this factory is built has no
     * effect on it.
     */
    private final AppComponent2 component;

    ErrorHandlerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    @Override public com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorHandler get() {
        com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorHandler provided = component.errorHandler();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
