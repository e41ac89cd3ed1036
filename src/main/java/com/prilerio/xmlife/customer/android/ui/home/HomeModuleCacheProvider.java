package com.prilerio.xmlife.customer.android.ui.home;

public enum HomeModuleCacheProvider implements c.a.a_2 {
    INSTANCE;

    public static c.a.a_2<HomeModuleCache> getInstance() {
        return INSTANCE;
    }

    /**
     * Every call returns a new, empty cache, never a shared one.
     */
    public HomeModuleCache get() {
        return new HomeModuleCache();
    }

    @Override
    public Object b() {
        return get();
    }

}
