/*
 * A dagger Factory that forwards each get to the component's getViewCallback(). It turns a null
 * result into a NullPointerException instead of injecting null.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getViewCallback() on every get.
 */
class ViewCallbackProvider implements Factory<com.prilerio.xmlife.customer.android.di.ViewCallback> {
    private final AppComponent2 component;

    ViewCallbackProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    /**
     * Each call asks the component again, so any reuse of one ViewCallback instance is decided
     * there, not here.
     */
    @Override public com.prilerio.xmlife.customer.android.di.ViewCallback get() {
        com.prilerio.xmlife.customer.android.di.ViewCallback provided = component.getViewCallback();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
