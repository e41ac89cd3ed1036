/*
 * Adapts the root component's SensorManager to a Dagger Factory. The constructor copies
 * builder.rootComponent once, and each get() asks that stored component again, so
 * builder.rootComponent must be set before this provider is built.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.hardware.SensorManager;

import cn.jiajixin.nuwa.Hack;

class SensorManagerProvider implements Factory<SensorManager> {
    final AppComponentImpl parent;
    final ComponentBuilder builder;
    private final com.prilerio.xmlife.customer.android.AppComponent2 component;

    SensorManagerProvider(AppComponentImpl parent, ComponentBuilder builder) {
        this.parent = parent;
        this.builder = builder;
        this.component = builder.rootComponent;
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    @Override public SensorManager get() {
        SensorManager actual = component.getSensorManager();
        // A null from the component becomes a NullPointerException here, so get() never returns
        // null.
        if (actual == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return actual;
    }
}
