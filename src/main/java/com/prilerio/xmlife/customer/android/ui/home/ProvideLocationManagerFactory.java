/*
 * Dagger factory for the app's own LocationManager type, not the Android system service, fetched
 * from the captured AppComponent on each get() with a null check.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;
import com.prilerio.xmlife.customer.android.utils.LocationManager;

class ProvideLocationManagerFactory implements dagger.internal.Factory {

    final HomeComponent component;

    final HomeActivityComponentBuilder builder;

    private final AppComponent app;

    ProvideLocationManagerFactory(HomeComponent component, HomeActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    public LocationManager get() {
        LocationManager manager = app.locationManager();
        // A null result becomes a NullPointerException carrying the component-method message.
        if (manager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return manager;
    }

}
