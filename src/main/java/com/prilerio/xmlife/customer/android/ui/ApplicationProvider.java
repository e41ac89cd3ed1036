package com.prilerio.xmlife.customer.android.ui;

import dagger.internal.Factory;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

/**
 * Forwards to the application component on every get() call; the component is read from the builder
 * once, at construction. parent and builder are kept but get() does not use them.
 */
class ApplicationProvider implements Factory<Application> {
    final DaggerAppComponent parent;
    final AppComponentBuilder builder;
    private final com.prilerio.xmlife.customer.android.AppComponent2 component;

    ApplicationProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.parent = parent;
        this.builder = builder;
        this.component = builder.appComponent;
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    @Override public Application get() {
        Application actual = component.getApplication();
        if (actual == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return actual;
    }
}
