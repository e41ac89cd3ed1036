/*
 * Supplies the OkHttpClient from the builder's AppComponent2; whether callers share one client
 * depends on what getHttpClient returns, since get keeps no copy.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getHttpClient() on every get.
 */
class HttpClientProvider implements Factory<com.squareup.okhttp.OkHttpClient> {
    private final AppComponent2 component;

    HttpClientProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // builder.appComponent must be set before this constructor runs, or get throws a
        // NullPointerException when it calls through the field.
        this.component = builder.appComponent;
    }

    @Override public com.squareup.okhttp.OkHttpClient get() {
        com.squareup.okhttp.OkHttpClient provided = component.getHttpClient();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
