package com.prilerio.xmlife.customer.android.ui;

import dagger.internal.Factory;

import android.app.Activity;

import cn.jiajixin.nuwa.Hack;

public final class ActivityProvider implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityProvider(ActivityModule module) {
        // Checked only when assertions are enabled; otherwise a null module surfaces later, in
        // get().
        assert module != null;
        this.module = module;
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    public static Factory<Activity> create(ActivityModule module) {
        return new ActivityProvider(module);
    }

    /**
     * Fails fast with NullPointerException if the module returns null, so callers never receive a
     * null Activity.
     */
    @Override public Activity get() {
        Activity actual = module.provideActivity();
        if (actual == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return actual;
    }
}
