/*
 * Dagger factory that builds an Account from four preference providers. Every get() creates a new
 * Account through createMigrator. AppComponentImpl wraps this factory in a ScopedProvider, so in
 * that graph only the first request reaches it. The String provider there is the
 * last-logged-in-phone preference, and the Integer one is the last-intro-page-version preference.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;
import javax.inject.Provider;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.xmlife.dto.customer.Customer;

public final class LegacyDataMigratorFactory implements Factory<Account> {

    private final Provider<Preference<UserAuthInfo>> userAuthInfoProvider;
    private final Provider<Preference<Customer>> customerProvider;
    private final Provider<Preference<String>> phoneProvider;
    private final Provider<Preference<Integer>> introVersionProvider;

    public LegacyDataMigratorFactory(
            Provider<Preference<UserAuthInfo>> userAuthInfoProvider,
            Provider<Preference<Customer>> customerProvider,
            Provider<Preference<String>> phoneProvider,
            Provider<Preference<Integer>> introVersionProvider
    ) {
        // These checks run only when assertions are enabled; otherwise a null provider surfaces as
        // NullPointerException in createMigrator.
        assert userAuthInfoProvider != null;
        this.userAuthInfoProvider = userAuthInfoProvider;
        assert customerProvider != null;
        this.customerProvider = customerProvider;
        assert phoneProvider != null;
        this.phoneProvider = phoneProvider;
        assert introVersionProvider != null;
        this.introVersionProvider = introVersionProvider;
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public static Factory<Account> create(
            Provider<Preference<UserAuthInfo>> userAuthInfoProvider,
            Provider<Preference<Customer>> customerProvider,
            Provider<Preference<String>> phoneProvider,
            Provider<Preference<Integer>> introVersionProvider
    ) {
        // Only stores the providers; no preference is read until get().
        return new LegacyDataMigratorFactory(userAuthInfoProvider, customerProvider, phoneProvider, introVersionProvider);
    }

    @Override
    public Account get() {
      // Delegates, so get() and createMigrator() behave alike.
      return createMigrator();
    }

    /**
     * Each call makes a new Account and calls get() on all four providers at that moment.
     */
    public Account createMigrator() {
        // Arguments follow Account's constructor order: auth, customer, phone, intro version.
        return new Account(
                userAuthInfoProvider.get(),
                customerProvider.get(),
                phoneProvider.get(),
                introVersionProvider.get()
        );
    }
}
