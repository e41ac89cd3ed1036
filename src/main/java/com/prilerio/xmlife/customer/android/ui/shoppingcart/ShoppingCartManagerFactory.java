/*
 * Lets dependency injection obtain ShoppingCartManager instances through dagger's Factory
 * interface. The static create method wraps the Context and ViewCallback providers, and get()
 * delegates to createManager.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.ViewCallback;

/**
 * Builds a new ShoppingCartManager on each call to get() from the two providers' get() values. No
 * instance is kept here.
 */
public final class ShoppingCartManagerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<ViewCallback> sessionProvider;

    public ShoppingCartManagerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ViewCallback> sessionProvider) {
        // Assertions run only when enabled; otherwise a null provider is stored and fails only
        // when createManager calls get on it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        // Referenced for Nuwa hotfix patching
        Class<Hack> hackClass = Hack.class;
    }

    public ShoppingCartManager createManager() {
        return new ShoppingCartManager(this.contextProvider.get(), this.sessionProvider.get());
    }

    @Override
    public Object get() {
        return createManager();
    }

    /**
     * Returns the factory typed as Factory of ShoppingCartManager for the injection graph.
     */
    public static dagger.internal.Factory<ShoppingCartManager> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ViewCallback> sessionProvider) {
        return new ShoppingCartManagerFactory(contextProvider, sessionProvider);
    }
}
