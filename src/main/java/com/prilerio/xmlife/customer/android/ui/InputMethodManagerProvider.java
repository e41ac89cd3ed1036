/*
 * Exposes the root component's InputMethodManager to Dagger as a Factory, capturing AppComponent2
 * from the builder once and calling getInputMethodManager on each get.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getInputMethodManager() on every get.
 */
class InputMethodManagerProvider implements Factory<android.view.inputmethod.InputMethodManager> {
    private final AppComponent2 component;

    InputMethodManagerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        this.component = builder.appComponent;
    }

    /**
     * Nothing is cached, so each call reaches the component again; a null result becomes a
     * NullPointerException below.
     */
    @Override public android.view.inputmethod.InputMethodManager get() {
        android.view.inputmethod.InputMethodManager provided = component.getInputMethodManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
