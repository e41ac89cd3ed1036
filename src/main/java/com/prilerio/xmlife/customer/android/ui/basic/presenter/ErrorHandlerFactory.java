/*
 * A Dagger-style factory that builds an ErrorHandler from a context provider and a bus provider.
 */
package com.prilerio.xmlife.customer.android.ui.basic.presenter;

import android.content.Context;

import com.squareup.otto.Bus;

public final class ErrorHandlerFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<Bus>     busProvider;

    public ErrorHandlerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Bus> busProvider) {
        // Java assertions run only when enabled, so a null provider is otherwise accepted here and
        // fails later in get.
        assert contextProvider != null;
        this.contextProvider = contextProvider;

        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static dagger.internal.Factory<ErrorHandler> create(javax.inject.Provider<Context> contextProvider,
                                               javax.inject.Provider<Bus> busProvider) {
        return new ErrorHandlerFactory(contextProvider, busProvider);
    }

    /**
     * Each call builds a new ErrorHandler with values freshly taken from the providers. Handlers
     * built this way do not share their toast field.
     */
    public ErrorHandler get() {
        return new ErrorHandler(contextProvider.get(), busProvider.get());
    }


}
