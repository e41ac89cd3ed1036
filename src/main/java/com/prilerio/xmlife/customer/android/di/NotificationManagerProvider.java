package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.app.NotificationManager;

import cn.jiajixin.nuwa.Hack;

/**
 * Reads builder.rootComponent at construction, so it must be set before AppComponent2 is built. get()
 * turns a null NotificationManager into a NullPointerException.
 */
class NotificationManagerProvider implements Factory<NotificationManager> {
    final AppComponentImpl parent;
    final ComponentBuilder builder;
    private final com.prilerio.xmlife.customer.android.AppComponent2 component;

    NotificationManagerProvider(AppComponentImpl parent, ComponentBuilder builder) {
        this.parent = parent;
        this.builder = builder;
        this.component = builder.rootComponent;
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    @Override public NotificationManager get() {
        NotificationManager actual = component.getNotificationManager();
        if (actual == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return actual;
    }
}
