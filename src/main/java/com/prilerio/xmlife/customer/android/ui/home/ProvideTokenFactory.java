/*
 * Dagger factory that passes through the component's token string: get() returns app.token() as
 * is.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

class ProvideTokenFactory implements dagger.internal.Factory {

    final HomeComponent component;

    final HomeActivityComponentBuilder builder;

    private final AppComponent app;

    ProvideTokenFactory(HomeComponent component, HomeActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    public String get() {
        // There is no null check here, so a null token reaches the caller unchanged.
        return app.token();
    }

}
