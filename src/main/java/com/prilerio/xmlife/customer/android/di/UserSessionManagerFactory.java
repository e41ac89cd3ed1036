package com.prilerio.xmlife.customer.android.di;

import com.f2prateek.rx.preferences.Preference;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.prilerio.generic.dto.UserAuthInfo;

/**
 * Implements raw Factory, so get() returns Object and create can hand the factory out as
 * Factory<UserSessionManager>.
 */
public final class UserSessionManagerFactory implements Factory<UserSessionManager> {
    private final Provider<Preference<UserAuthInfo>> userAuthProvider;

    public UserSessionManagerFactory(Provider<Preference<UserAuthInfo>> userAuthInfoProvider) {
        assert userAuthInfoProvider != null;
        this.userAuthProvider = userAuthInfoProvider;
    }

    public static Factory<UserSessionManager> create(Provider<Preference<UserAuthInfo>> userAuthInfoProvider) {
        return new UserSessionManagerFactory(userAuthInfoProvider);
    }

    /**
     * Builds a new manager on every call, using whatever userAuthProvider.get() returns at that
     * moment.
     */
    public UserSessionManager createManager() {
        return new UserSessionManager(this.userAuthProvider.get());
    }

    @Override
    public UserSessionManager get() {
      return createManager();
    }
}
