/*
 * Dagger factory serving a Preference whose value is a List of strings, taken on each get() from
 * the AppComponent that the constructor copied out of the builder.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

import java.util.List;

/**
 * Provides the string-list preference from the activity component.
 */
class ProvideStringListFactory implements dagger.internal.Factory {

    final HomeComponent component;

    final HomeActivityComponentBuilder builder;

    private final AppComponent app;

    ProvideStringListFactory(HomeComponent component, HomeActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    public Preference<List<String>> get() {
        Preference<List<String>> preference = app.stringListPreference();
        // A null preference from the component becomes a NullPointerException rather than being
        // handed to the caller.
        if (preference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return preference;
    }

}
