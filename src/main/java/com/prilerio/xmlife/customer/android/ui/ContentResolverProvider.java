/*
 * Passes the root component's ContentResolver through to the activity component's
 * getContentResolver().
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getContentResolver() on every get.
 */
class ContentResolverProvider implements Factory<android.content.ContentResolver> {
    private final AppComponent2 component;

    ContentResolverProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // Depends on builder.appComponent being set before construction; parent is unused.
        this.component = builder.appComponent;
    }

    @Override public android.content.ContentResolver get() {
        android.content.ContentResolver provided = component.getContentResolver();
        // A null from the root surfaces here as an exception, never as a null result.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
