package com.prilerio.xmlife.customer.android.ui;

import dagger.internal.Factory;

import android.app.Application;

import cn.jiajixin.nuwa.Hack;

/**
 * Forwards to the application component on every b() call; the component is read from the builder
 * once, at construction. parent and builder are kept but b() does not use them.
 */
class ApplicationProvider implements Factory<Application> {
    final AppComponent2 parent;
    final AppComponentBuilder builder;
    private final com.prilerio.xmlife.customer.android.ApplicationComponent component;

    ApplicationProvider(AppComponent2 parent, AppComponentBuilder builder) {
        this.parent = parent;
        this.builder = builder;
        this.component = builder.appComponent;
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    @Override public Application b() {
        Application actual = component.getApplication();
        if (actual == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return actual;
    }
}
