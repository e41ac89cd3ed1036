package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.b.a.a.f_2;
import com.prilerio.xmlife.customer.android.ui.AppComponent;

/**
 * Provides the name preference; b() returns exactly what get() returns.
 */
class ProvideNameFactory implements c.a.a_2 {

    final HomeComponent module;

    final HomeActivityComponentBuilder holder;

    private final AppComponent app;

    ProvideNameFactory(HomeComponent module, HomeActivityComponentBuilder builder) {
        this.module = module;
        this.holder = builder;
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    public f_2<String> get() {
        f_2<String> preference = app.namePreference();
        // Throws NullPointerException rather than passing a null preference on.
        if (preference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return preference;
    }

    @Override
    public Object b() {
        return get();
    }
}
