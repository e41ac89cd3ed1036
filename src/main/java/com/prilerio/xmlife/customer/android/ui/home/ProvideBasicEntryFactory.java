/*
 * Dagger factory whose get() fetches the ErrorHandler through the AppComponent stored from the
 * builder, querying the component again on each call.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorHandler;

/**
 * Provides the ErrorHandler from the activity component captured in the constructor.
 */
class ProvideBasicEntryFactory implements dagger.internal.Factory {

    final HomeComponent component;

    final HomeActivityComponentBuilder builder;

    private final AppComponent app;

    ProvideBasicEntryFactory(HomeComponent component, HomeActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    public ErrorHandler get() {
        ErrorHandler handler = app.errorHandler();
        // A null handler ends in a NullPointerException, so injection fails at this point instead
        // of passing null on.
        if (handler == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return handler;
    }

}
