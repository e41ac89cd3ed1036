package com.prilerio.xmlife.customer.android.ui.basic.presenter;

import android.content.Context;

import com.squareup.b.b_2;

/**
 * Each get builds a new ErrorHandler from the providers' current values, so handlers share no
 * toast state.
 */
public final class ErrorHandlerFactory implements c.a.a_2 {

    private final f.a.a_2<Context> contextProvider;
    private final f.a.a_2<b_2>     busProvider;

    public ErrorHandlerFactory(f.a.a_2<Context> contextProvider, f.a.a_2<b_2> busProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider fails later,
        // in get.
        assert contextProvider != null;
        this.contextProvider = contextProvider;

        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static c.a.a_2<ErrorHandler> create(f.a.a_2<Context> contextProvider,
                                               f.a.a_2<b_2> busProvider) {
        return new ErrorHandlerFactory(contextProvider, busProvider);
    }

    public ErrorHandler get() {
        return new ErrorHandler(contextProvider.b(), busProvider.b());
    }

    @Override
    public Object b() {
        return get();
    }

}
