package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.AppComponent;

/**
 * Supplies the event bus from the user component read off the builder at construction.
 */
class NotificationProvider implements c.a.a_2 {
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

    /**
     * A null event bus is turned into a NullPointerException here, so callers never get null.
     */
    public com.squareup.b.b_2 get() {
        com.squareup.b.b_2 _result = userComponent.getEventBus();
        if (_result == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return _result;
    }

    @Override
    public Object b() {
        return get();
    }
}
