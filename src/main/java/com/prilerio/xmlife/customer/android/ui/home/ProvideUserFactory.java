/*
 * Dagger factory whose get() returns the CustomerAccessor from the AppComponent taken from the
 * builder in the constructor, asking the component on every call.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.preference.CustomerAccessor;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * Provides the CustomerAccessor from the activity component.
 */
class ProvideUserFactory implements dagger.internal.Factory {

    final HomeComponent component;

    final HomeActivityComponentBuilder builder;

    private final AppComponent app;

    ProvideUserFactory(HomeComponent component, HomeActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    public CustomerAccessor get() {
        CustomerAccessor accessor = app.customerAccessor();
        // Null is refused with a NullPointerException, so a missing accessor stops injection at
        // this point.
        if (accessor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return accessor;
    }

}
