package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.ViewCallback;

/**
 * Builds a new ShoppingCartManager on each call to b() from the two providers' b() values. No
 * instance is kept here.
 */
public final class ShoppingCartManagerFactory implements c.a.a_2 {
    private final f.a.a_2<Context> contextProvider;
    private final f.a.a_2<ViewCallback> sessionProvider;

    public ShoppingCartManagerFactory(f.a.a_2<Context> contextProvider, f.a.a_2<ViewCallback> sessionProvider) {
        // Asserts run only when enabled, so null providers can get past these checks.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        // Referenced for Nuwa hotfix patching
        Class<Hack> hackClass = Hack.class;
    }

    public ShoppingCartManager createManager() {
        return new ShoppingCartManager(this.contextProvider.b(), this.sessionProvider.b());
    }

    @Override
    public Object b() {
        return createManager();
    }

    public static c.a.a_2<ShoppingCartManager> create(f.a.a_2<Context> contextProvider, f.a.a_2<ViewCallback> sessionProvider) {
        return new ShoppingCartManagerFactory(contextProvider, sessionProvider);
    }
}
