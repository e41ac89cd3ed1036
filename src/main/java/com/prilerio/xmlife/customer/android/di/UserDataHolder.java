package com.prilerio.xmlife.customer.android.di;

import com.prilerio.xmlife.customer.android.database.dao.user.UserDaoMaster;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;

/**
 * The fields are filled after construction by UserDataMembersInjector, and closeDatabase needs
 * userDao to be set.
 */
public class UserDataHolder {
    UserDaoMaster userDao;
    ShoppingCartManager shoppingCart;

    UserDataHolder() {
    }

    void closeDatabase() {
        userDao.getDatabase().close();
    }

}
