/*
 * Dagger factory that supplies the Android LocationManager taken from the root component. get
 * forwards to provideLocationManager, so every call asks the root component again.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.location.LocationManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.AppComponent2;

class LocationManagerProvider2 implements Factory<LocationManager>
{

    LocationManagerProvider2(AppComponentImpl component, ComponentBuilder builder)
    {
        this.component = component;
        this.builder = builder;
        // Read from the builder once. If the builder's root component was not set before this
        // provider was built, this field stays null and the first get throws.
        rootComponent = builder.rootComponent;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public LocationManager get() {
      return provideLocationManager();
    }

    /**
     * Reads getAndroidLocationManager and never returns null; a null throws NullPointerException.
     */
    public LocationManager provideLocationManager() {
        LocationManager locationManager = rootComponent.getAndroidLocationManager();
        if (locationManager == null)
        {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        else
        {
            return locationManager;
        }
    }

    private final AppComponent2 rootComponent;
    final ComponentBuilder builder;
    final AppComponentImpl component;
}
