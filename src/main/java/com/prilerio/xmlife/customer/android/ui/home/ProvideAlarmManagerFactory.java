/*
 * Dagger factory supplying the AlarmManager; the component reference is taken from
 * builder.activityComponent once in the constructor, and each get() asks that component again.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.app.AlarmManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * Hands out the AlarmManager held by the activity component; component and builder are stored but not
 * read here.
 */
class ProvideAlarmManagerFactory implements dagger.internal.Factory {

    final HomeComponent component;

    final HomeActivityComponentBuilder builder;

    private final AppComponent app;

    ProvideAlarmManagerFactory(HomeComponent component, HomeActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        // Read at construction, so the builder must already hold its activityComponent; a null
        // here makes every get() fail.
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    public AlarmManager get() {
        AlarmManager manager = app.alarmManager();
        // A null result is refused with a NullPointerException rather than returned.
        if (manager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return manager;
    }

}
