package com.prilerio.xmlife.customer.android.di;

import com.prilerio.generic.dto.UserAuthInfo;

/**
 * Implements raw c.a.a_2, so b() returns Object and create can hand the factory out as
 * c.a.a_2<UserSessionManager>.
 */
public final class UserSessionManagerFactory implements c.a.a_2 {
    private final f.a.a_2<com.b.a.a.f_2<UserAuthInfo>> userAuthProvider;

    public UserSessionManagerFactory(f.a.a_2<com.b.a.a.f_2<UserAuthInfo>> userAuthInfoProvider) {
        assert userAuthInfoProvider != null;
        this.userAuthProvider = userAuthInfoProvider;
    }

    public static c.a.a_2<UserSessionManager> create(f.a.a_2<com.b.a.a.f_2<UserAuthInfo>> userAuthInfoProvider) {
        return new UserSessionManagerFactory(userAuthInfoProvider);
    }

    /**
     * Builds a new manager on every call, using whatever userAuthProvider.b() returns at that
     * moment.
     */
    public UserSessionManager createManager() {
        return new UserSessionManager(this.userAuthProvider.b());
    }

    @Override
    public Object b() {
        return createManager();
    }
}
