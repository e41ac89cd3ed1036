/*
 * Field injector for UserDataHolder: sets userDao and shoppingCart from two providers each time
 * injectMembers runs, and rejects a null holder with NullPointerException. Because it reads the
 * providers at injection time, a holder gets whatever they return then. With the scoped providers
 * in AppComponentImpl, that is the component's single DaoMaster and cart manager.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.prilerio.xmlife.customer.android.database.dao.user.DaoMaster;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;

public final class UserDataMembersInjector implements MembersInjector<UserDataHolder> {
    private final Provider<DaoMaster> userDaoProvider;
    private final Provider<ShoppingCartManager> shoppingCartManagerProvider;

    public UserDataMembersInjector(Provider<DaoMaster> userDaoProvider1, Provider<ShoppingCartManager> shoppingCartManagerProvider1) {
        // Assertions run only when enabled; otherwise a null provider is stored and fails later,
        // at injection.
        assert userDaoProvider1 != null;
        this.userDaoProvider = userDaoProvider1;
        assert shoppingCartManagerProvider1 != null;
        this.shoppingCartManagerProvider = shoppingCartManagerProvider1;
    }

    public static MembersInjector<UserDataHolder> create(Provider<DaoMaster> userDaoProvider, Provider<ShoppingCartManager> shoppingCartManagerProvider) {
        return new UserDataMembersInjector(userDaoProvider, shoppingCartManagerProvider);
    }

    @Override
    public void injectMembers(UserDataHolder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.userDao = userDaoProvider.get();
            instance.shoppingCart = shoppingCartManagerProvider.get();
        }
    }
}
