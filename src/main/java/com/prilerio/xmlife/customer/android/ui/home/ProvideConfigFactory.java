/*
 * Dagger factory that serves the ConfigSyncer held by the AppComponent taken from the builder,
 * checking the result for null before returning it.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.prefs.config.ConfigSyncer;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

class ProvideConfigFactory implements dagger.internal.Factory {

    final HomeComponent component;

    final HomeActivityComponentBuilder builder;

    private final AppComponent app;

    ProvideConfigFactory(HomeComponent component, HomeActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    public ConfigSyncer get() {
        // Delegates on each call; nothing is stored between calls.
        ConfigSyncer syncer = app.configSyncer();
        if (syncer == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return syncer;
    }

}
