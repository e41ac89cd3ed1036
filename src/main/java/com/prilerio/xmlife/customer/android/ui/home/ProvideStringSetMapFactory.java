/*
 * Dagger factory for a Preference holding a map from string keys to string sets, obtained on each
 * get() from the AppComponent taken from the builder.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

import java.util.Map;
import java.util.Set;

class ProvideStringSetMapFactory implements dagger.internal.Factory {

    final HomeComponent component;

    final HomeActivityComponentBuilder builder;

    private final AppComponent app;

    ProvideStringSetMapFactory(HomeComponent component, HomeActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        // Read once here, so the builder must already carry its activityComponent when this
        // factory is created.
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    public Preference<Map<String, Set<String>>> get() {
        Preference<Map<String, Set<String>>> preference = app.stringSetMapPreference();
        // Null is rejected, so callers of get() never receive a null preference.
        if (preference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return preference;
    }

}
