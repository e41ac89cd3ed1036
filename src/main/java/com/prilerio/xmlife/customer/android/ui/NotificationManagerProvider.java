package com.prilerio.xmlife.customer.android.ui;

import dagger.internal.Factory;

import android.app.NotificationManager;

import cn.jiajixin.nuwa.Hack;

/**
 * Reads builder.appComponent at construction, so it must be set before AppComponent2 is built. b()
 * turns a null NotificationManager into a NullPointerException.
 */
class NotificationManagerProvider implements Factory<NotificationManager> {
    final AppComponent2 parent;
    final AppComponentBuilder builder;
    private final com.prilerio.xmlife.customer.android.ApplicationComponent component;

    NotificationManagerProvider(AppComponent2 parent, AppComponentBuilder builder) {
        this.parent = parent;
        this.builder = builder;
        this.component = builder.appComponent;
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    @Override public NotificationManager b() {
        NotificationManager actual = component.getNotificationManager();
        if (actual == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return actual;
    }
}
