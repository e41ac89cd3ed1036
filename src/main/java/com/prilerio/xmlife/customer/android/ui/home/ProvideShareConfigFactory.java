/*
 * Dagger factory supplying the ConfigSource of ShareConfigData from the captured AppComponent;
 * get() refuses null by throwing a NullPointerException.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.prefs.config.ConfigSource;
import com.prilerio.xmlife.customer.android.ui.AppComponent;
import com.prilerio.xmlife.dto.share.ShareConfigData;

class ProvideShareConfigFactory implements dagger.internal.Factory {

    final HomeComponent component;

    final HomeActivityComponentBuilder builder;

    private final AppComponent app;

    ProvideShareConfigFactory(HomeComponent component, HomeActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        // The component is read from the builder once, here, so the builder's activityComponent
        // must already be set or every get() fails.
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    public ConfigSource<ShareConfigData> get() {
        ConfigSource<ShareConfigData> source = app.shareConfigSource();
        if (source == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return source;
    }

}
