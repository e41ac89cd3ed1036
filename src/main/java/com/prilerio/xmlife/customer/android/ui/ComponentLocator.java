/*
 * Fetches components that a Context publishes through getSystemService under two fixed names, each
 * built from this class's name plus a suffix. Each lookup casts whatever the Context returns to
 * the expected component type.
 */
package com.prilerio.xmlife.customer.android.ui;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;


public class ComponentLocator {
    public static final String activityComponentService =
            ComponentLocator.class.getName() + " - ActivityComponent";
    public static final String userComponentService =
            ComponentLocator.class.getName() + " - UserComponent";

    public ComponentLocator() {
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    public static AppComponent getActivityComponent(Context context) {
        // A null from getSystemService passes through the cast as null; an object of any other
        // type throws ClassCastException.
        return (AppComponent) context.getSystemService(activityComponentService);
    }

    /**
     * Returns the di package's AppComponent, not this package's AppComponent that
     * getActivityComponent returns.
     */
    public static com.prilerio.xmlife.customer.android.di.AppComponent getUserComponent(Context context) {
        return (com.prilerio.xmlife.customer.android.di.AppComponent) context.getSystemService(userComponentService);
    }
}
