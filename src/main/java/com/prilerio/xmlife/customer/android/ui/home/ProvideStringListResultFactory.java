/*
 * Dagger factory exposing the string-list ConfigSource through get(), which reads from the
 * AppComponent copied from builder.activityComponent and throws a NullPointerException when that
 * returns null.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.prefs.config.ConfigSource;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

import java.util.List;

/**
 * Supplies the ConfigSource of string lists; each call to get() delegates to the component
 * and keeps nothing.
 */
class ProvideStringListResultFactory implements dagger.internal.Factory {

    final HomeComponent component;

    final HomeActivityComponentBuilder builder;

    private final AppComponent app;

    ProvideStringListResultFactory(HomeComponent component, HomeActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        // Captured at construction, so a null activityComponent here makes every later get()
        // throw.
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    public ConfigSource<List<String>> get() {
        ConfigSource<List<String>> source = app.stringListConfigSource();
        if (source == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return source;
    }

}
