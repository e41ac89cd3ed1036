/*
 * Holds one user's DaoMaster and cart manager, filled by field injection. closeDatabase closes the
 * DaoMaster's database and needs userDao set.
 */
package com.prilerio.xmlife.customer.android.di;

import com.prilerio.xmlife.customer.android.database.dao.user.DaoMaster;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;

public class UserDataHolder {
    DaoMaster userDao;
    ShoppingCartManager shoppingCart;

    UserDataHolder() {
    }

    void closeDatabase() {
        userDao.getDatabase().close();
    }

}
