package com.prilerio.xmlife.customer.android.di;

import com.prilerio.xmlife.customer.android.database.dao.user.UserDaoMaster;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;

/**
 * Fills the package-private fields of UserDataHolder, which its no-argument constructor leaves
 * null.
 */
public final class UserDataMembersInjector implements c.a_2<UserDataHolder> {
    private final f.a.a_2<UserDaoMaster> userDaoProvider;
    private final f.a.a_2<ShoppingCartManager> shoppingCartManagerProvider;

    public UserDataMembersInjector(f.a.a_2<UserDaoMaster> userDaoProvider1, f.a.a_2<ShoppingCartManager> shoppingCartManagerProvider1) {
        // assert only runs when assertions are enabled, so a null provider may slip through to the
        // first injection.
        assert userDaoProvider1 != null;
        this.userDaoProvider = userDaoProvider1;
        assert shoppingCartManagerProvider1 != null;
        this.shoppingCartManagerProvider = shoppingCartManagerProvider1;
    }

    public static c.a_2<UserDataHolder> create(f.a.a_2<UserDaoMaster> userDaoProvider, f.a.a_2<ShoppingCartManager> shoppingCartManagerProvider) {
        return new UserDataMembersInjector(userDaoProvider, shoppingCartManagerProvider);
    }

    @Override
    public void a(UserDataHolder instance) {
        // A null holder fails at once here rather than later in closeDatabase. Each call asks both
        // providers again.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.userDao = userDaoProvider.b();
            instance.shoppingCart = shoppingCartManagerProvider.b();
        }
    }
}
