/*
 * Dagger factory that answers every get() with the user component's getAppVersion(), read anew on
 * each call; AppComponentImpl uses it as apiKeyProvider.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.AppComponent;

class ApiKeyProvider implements Factory<String> {
    final AppComponentImpl appComponentImpl;
    final ComponentHolderBuilder builder;
    private final AppComponent userComponent;

    ApiKeyProvider(AppComponentImpl appComponentImpl, ComponentHolderBuilder builder) {
        this.appComponentImpl = appComponentImpl;
        this.builder = builder;
        // Copied once, so the builder must already hold the user component.
        this.userComponent = builder.userComponent;
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public String get() {
        // Unlike the sibling factories, it has no null check; a null result is passed on as is.
        return userComponent.getAppVersion();
    }
}
