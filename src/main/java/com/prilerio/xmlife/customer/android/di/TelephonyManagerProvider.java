package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.telephony.TelephonyManager;

import cn.jiajixin.nuwa.Hack;

/**
 * The component is captured from the builder once and queried again on each get(). A null
 * TelephonyManager is rejected with a NullPointerException.
 */
class TelephonyManagerProvider implements Factory<TelephonyManager> {
    final AppComponentImpl parent;
    final ComponentBuilder builder;
    private final com.prilerio.xmlife.customer.android.AppComponent2 component;

    TelephonyManagerProvider(AppComponentImpl parent, ComponentBuilder builder) {
        this.parent = parent;
        this.builder = builder;
        this.component = builder.rootComponent;
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    @Override public TelephonyManager get() {
        TelephonyManager actual = component.getTelephonyManager();
        if (actual == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return actual;
    }
}
