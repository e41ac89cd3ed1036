/*
 * Dagger factory for the SessionHolder: get() delegates to the AppComponent captured from the
 * builder and throws a NullPointerException on a null result.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.SessionHolder;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

class ProvideSessionHolderFactory implements dagger.internal.Factory {

    final HomeComponent component;

    final HomeActivityComponentBuilder builder;

    private final AppComponent app;

    ProvideSessionHolderFactory(HomeComponent component, HomeActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    public SessionHolder get() {
        // The component is asked anew on each call; whether the same holder comes back is up to
        // the component.
        SessionHolder sessionHolder = app.sessionHolder();
        if (sessionHolder == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return sessionHolder;
    }

}
