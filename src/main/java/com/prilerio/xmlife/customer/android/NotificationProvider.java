/*
 * Factory that returns the user component's event Bus on every get(); AppComponentImpl wires it
 * into both the deal manager and the members injector.
 */
package com.prilerio.xmlife.customer.android;

import com.squareup.otto.Bus;
import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.AppComponent;

class NotificationProvider implements Factory<Bus> {
    final AppComponentImpl appComponentImpl;
    final ComponentHolderBuilder builder;
    private final AppComponent userComponent;

    NotificationProvider(AppComponentImpl appComponentImpl, ComponentHolderBuilder builder) {
        this.appComponentImpl = appComponentImpl;
        this.builder = builder;
        this.userComponent = builder.userComponent;
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public Bus get() {
        Bus _result = userComponent.getEventBus();
        // Throws on null so no consumer is built around a missing Bus.
        if (_result == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return _result;
    }
}
