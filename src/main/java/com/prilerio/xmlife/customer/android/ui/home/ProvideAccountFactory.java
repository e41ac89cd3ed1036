/*
 * Dagger factory that hands out the ViewCallback from the AppComponent taken off the builder;
 * get() asks the component on every request and keeps no instance of its own.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.ViewCallback;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * Provides the ViewCallback from the activity component.
 */
class ProvideAccountFactory implements dagger.internal.Factory {

    final HomeComponent component;

    final HomeActivityComponentBuilder builder;

    private final AppComponent app;

    ProvideAccountFactory(HomeComponent component, HomeActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    public ViewCallback get() {
        ViewCallback callback = app.viewCallback();
        // A null from the component becomes a NullPointerException, so callers never receive a
        // null callback.
        if (callback == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return callback;
    }

}
