/*
 * Turns AppComponent2's WindowManager accessor into a Factory whose get() never returns null and
 * repeats the lookup each time.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getWindowManager() on every get.
 */
class WindowManagerProvider implements Factory<android.view.WindowManager> {
    private final AppComponent2 component;

    WindowManagerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // builder.appComponent is read once here, so it has to be set before this provider is
        // created.
        this.component = builder.appComponent;
    }

    @Override public android.view.WindowManager get() {
        android.view.WindowManager provided = component.getWindowManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
