/*
 * Makes a new UserDataHolder on each get() and fills its fields with the members injector before
 * returning it, so callers never see an unfilled holder. AppComponentImpl wraps it in a
 * ScopedProvider.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserDataHolderFactory implements Factory<UserDataHolder> {
    private final MembersInjector<UserDataHolder> membersInjector;

    public UserDataHolderFactory(MembersInjector<UserDataHolder> membersInjector1) {
        assert membersInjector1 != null;
        this.membersInjector = membersInjector1;
    }

    public static Factory<UserDataHolder> create(MembersInjector<UserDataHolder> membersInjector) {
        return new UserDataHolderFactory(membersInjector);
    }

    public UserDataHolder provide() {
        UserDataHolder dataHolder = new UserDataHolder();
        membersInjector.injectMembers(dataHolder);
        return dataHolder;
    }

    @Override
    public UserDataHolder get() {
      return provide();
    }
}
