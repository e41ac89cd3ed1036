package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

import com.b.a.a.f_2;
import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.xmlife.dto.customer.Customer;

/**
 * Builds an Account from four providers. Each provider is read once per Account built.
 */
public final class LegacyDataMigratorFactory implements c.a.a_2 {

    private final f.a.a_2<f_2<UserAuthInfo>> userAuthInfoProvider;
    private final f.a.a_2<f_2<Customer>> customerProvider;
    private final f.a.a_2<f_2<String>> phoneProvider;
    private final f.a.a_2<f_2<Integer>> introVersionProvider;

    public LegacyDataMigratorFactory(
            f.a.a_2<f_2<UserAuthInfo>> userAuthInfoProvider,
            f.a.a_2<f_2<Customer>> customerProvider,
            f.a.a_2<f_2<String>> phoneProvider,
            f.a.a_2<f_2<Integer>> introVersionProvider
    ) {
        // These asserts are checked only when assertions are enabled; otherwise a null provider is
        // stored as given.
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

    /**
     * Same as calling the constructor; returned under the interface type.
     */
    public static c.a.a_2<Account> create(
            f.a.a_2<f_2<UserAuthInfo>> userAuthInfoProvider,
            f.a.a_2<f_2<Customer>> customerProvider,
            f.a.a_2<f_2<String>> phoneProvider,
            f.a.a_2<f_2<Integer>> introVersionProvider
    ) {
        return new LegacyDataMigratorFactory(userAuthInfoProvider, customerProvider, phoneProvider, introVersionProvider);
    }

    @Override public Object b() {
        return createMigrator();
    }

    /**
     * Each call makes a new Account and calls b() on all four providers at that moment.
     */
    public Account createMigrator() {
        return new Account(
                userAuthInfoProvider.b(),
                customerProvider.b(),
                phoneProvider.b(),
                introVersionProvider.b()
        );
    }
}
