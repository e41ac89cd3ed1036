/*
 * Gathers the two inputs of one activity component, and each build() call makes a new
 * DaggerAppComponent from them.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

/**
 * Collects what a screen's DaggerAppComponent is built on: the root component and the screen's
 * ActivityModule. Both are required.
 */
public final class AppComponentBuilder {
    /**
     * These fields are package-private so that the providers' constructors and
     * DaggerAppComponent.initialize can read them directly.
     */
    AppComponent2 appComponent;
    ActivityModule activityModule;

    /**
     * Obtained through DaggerAppComponent.builder().
     */
    AppComponentBuilder() {
    }

    public AppComponentBuilder initialize(AppComponent2 appComponent) {
        // A null fails here at once rather than later in build(); a second call replaces the
        // earlier value.
        if (appComponent == null) {
            throw new NullPointerException("appComponent");
        }
        this.appComponent = appComponent;
        return this;
    }

    public AppComponentBuilder activityModule(ActivityModule activityModule) {
        if (activityModule == null) {
            throw new NullPointerException("activityModule");
        }
        this.activityModule = activityModule;
        return this;
    }

    public AppComponent build() {
        // Checked again here because the setters may never have been called.
        if (appComponent == null) {
            throw new IllegalStateException("appComponent must be set");
        }
        if (activityModule == null) {
            throw new IllegalStateException("activityModule must be set");
        }
        return new DaggerAppComponent(this);
    }
}
