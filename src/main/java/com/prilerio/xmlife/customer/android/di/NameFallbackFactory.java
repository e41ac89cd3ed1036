/*
 * Factory that reads the wrapped name provider on each get() and passes the value through the
 * resolver, so a missing name comes out as the resolver's fallback.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NameFallbackFactory implements Factory<String> {
    private final NameFallbackResolver resolver;
    private final Provider<String> nameProvider;

    public NameFallbackFactory(NameFallbackResolver resolver1, Provider<String> nameProvider1) {
        assert resolver1 != null;
        this.resolver = resolver1;
        assert nameProvider1 != null;
        this.nameProvider = nameProvider1;
    }

    public static Factory<String> create(NameFallbackResolver resolver1, Provider<String> nameProvider) {
        return new NameFallbackFactory(resolver1, nameProvider);
    }

    public String provide() {
        // With NameFallbackResolver as shown, null gives "anonymity", and "abc" stays "abc".
        String name = resolver.defaultIfEmpty(this.nameProvider.get());
        if (name == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return name;
    }

    @Override
    public String get() {
      return provide();
    }
}
