/*
 * Dagger factory returning the SessionHelper from the captured AppComponent; get() delegates on
 * every call and turns a null result into a NullPointerException.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.SessionHelper;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

class ProvideCartStateFactory implements dagger.internal.Factory {

    final HomeComponent component;

    final HomeActivityComponentBuilder builder;

    private final AppComponent app;

    ProvideCartStateFactory(HomeComponent component, HomeActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        // Copied from builder.activityComponent in the constructor, so the builder must be filled
        // before this factory is created.
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    public SessionHelper get() {
        SessionHelper helper = app.sessionHelper();
        if (helper == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return helper;
    }

}
