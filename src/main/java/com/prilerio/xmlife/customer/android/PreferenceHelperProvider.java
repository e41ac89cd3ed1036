/*
 * The user component is copied from the builder once, in the constructor, so the builder must hold
 * it before construction. get() asks it again on every call and throws NullPointerException
 * instead of returning null.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.AppComponent;
import com.prilerio.xmlife.customer.android.di.ViewCallback;

/**
 * Supplies the ViewCallback that getViewCallback() returns on the captured user component.
 */
class PreferenceHelperProvider
        implements Factory<ViewCallback> {
    final AppComponentImpl appComponentImpl;
    private final AppComponent userComponent;
    final ComponentHolderBuilder builder;

    /**
     * Reads builder.userComponent, so a null builder fails here.
     */
    PreferenceHelperProvider(final AppComponentImpl appComponentImpl, final ComponentHolderBuilder builder) {
        this.appComponentImpl = appComponentImpl;
        this.builder = builder;
        this.userComponent = builder.userComponent;
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public ViewCallback get() {
        ViewCallback _result = userComponent.getViewCallback();
        // The error is thrown before AppComponentImpl's members injector can receive a null
        // ViewCallback.
        if (_result == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return _result;
    }
}
