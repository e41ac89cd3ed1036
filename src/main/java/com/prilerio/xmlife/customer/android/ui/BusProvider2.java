/*
 * Wraps ActivityModule.provideBus() as a Dagger Factory. create() is the static entry point, and
 * each get() asks the module again instead of caching. A null bus is turned into a
 * NullPointerException.
 */
package com.prilerio.xmlife.customer.android.ui;

import com.squareup.otto.Bus;
import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

public final class BusProvider2 implements Factory<Bus> {
    private final ActivityModule module;

    public BusProvider2(ActivityModule module) {
        // Checked only when assertions are enabled; otherwise a null module fails at the first
        // get().
        assert module != null;
        this.module = module;
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    public static Factory<Bus> create(ActivityModule module) {
        return new BusProvider2(module);
    }

    @Override public Bus get() {
        Bus actual = module.provideBus();
        if (actual == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return actual;
    }
}
