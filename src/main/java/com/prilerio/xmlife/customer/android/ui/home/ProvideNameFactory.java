/*
 * Dagger factory whose get() returns the String Preference exposed by the AppComponent that the
 * constructor took from builder.activityComponent.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * Provides the name preference.
 */
class ProvideNameFactory implements dagger.internal.Factory {

    final HomeComponent component;

    final HomeActivityComponentBuilder builder;

    private final AppComponent app;

    ProvideNameFactory(HomeComponent component, HomeActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    public Preference<String> get() {
        Preference<String> preference = app.namePreference();
        // A null preference is rejected by throwing, so injected fields of this type are never
        // null.
        if (preference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return preference;
    }

}
