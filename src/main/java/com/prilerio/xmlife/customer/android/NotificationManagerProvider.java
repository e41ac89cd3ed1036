/*
 * Factory that returns the user component's NotificationManager on every get(). The user component
 * is copied from the builder at construction, so the builder must hold it first. AppComponentImpl
 * passes it to the user-side members injector.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.app.NotificationManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.AppComponent;

class NotificationManagerProvider implements Factory<NotificationManager> {
    final AppComponentImpl appComponentImpl;
    final ComponentHolderBuilder builder;
    private final AppComponent userComponent;

    NotificationManagerProvider(AppComponentImpl appComponentImpl, ComponentHolderBuilder builder) {
        this.appComponentImpl = appComponentImpl;
        this.builder = builder;
        this.userComponent = builder.userComponent;
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public NotificationManager get() {
        NotificationManager _result =userComponent.getNotificationManager();
        // Fails with NullPointerException rather than hand a null manager to the injected
        // component.
        if (_result == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return _result;
    }
}
