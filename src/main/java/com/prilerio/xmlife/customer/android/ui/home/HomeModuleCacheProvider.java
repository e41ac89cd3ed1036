/*
 * Singleton factory whose get() builds a new, empty HomeModuleCache on each call instead of
 * reusing one.
 */
package com.prilerio.xmlife.customer.android.ui.home;

public enum HomeModuleCacheProvider implements dagger.internal.Factory {
    INSTANCE;

    public static dagger.internal.Factory<HomeModuleCache> getInstance() {
        return INSTANCE;
    }

    public HomeModuleCache get() {
        return new HomeModuleCache();
    }


}
