/*
 * Dagger factory for an Integer Preference: get() asks the captured AppComponent for its integer
 * preference and throws a NullPointerException if the component returns null.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

class ProvideIntegerFactory implements dagger.internal.Factory {

    final HomeComponent component;

    final HomeActivityComponentBuilder builder;

    private final AppComponent app;

    ProvideIntegerFactory(HomeComponent component, HomeActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        // Only builder.activityComponent is used to serve requests, and it is read once, here.
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    public Preference<Integer> get() {
        Preference<Integer> preference = app.integerPreference();
        if (preference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return preference;
    }

}
