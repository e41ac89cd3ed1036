/*
 * Supplies the Application by asking the builder's root component on every get(). A null answer
 * becomes a NullPointerException, so null never reaches the providers built on it.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.app.Application;

import com.prilerio.xmlife.customer.android.AppComponent2;

class ApplicationProvider implements Factory<Application> {
    private final AppComponent2 rootComponent;
    final AppComponentImpl component;
    final ComponentBuilder builder;

    ApplicationProvider(final AppComponentImpl component, final ComponentBuilder componentBuilder) {
        this.component = component;
        this.builder = componentBuilder;
        // The root component is read from the builder once, here.
        this.rootComponent = this.builder.rootComponent;
    }

    public Application provide() {
        Application application = this.rootComponent.getApplication();
        if (application == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }

        return application;
    }

    @Override
    public Application get() {
      return provide();
    }
}
