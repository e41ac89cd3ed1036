/*
 * Builds the per-user database stack in a fixed order: a helper opens the user's writable
 * database, a DaoMaster wraps it, a session is created from that master, and each cache or
 * repository is built on the session. The matching factory classes call these methods.
 */
package com.prilerio.xmlife.customer.android.database;

import android.app.Application;

import com.prilerio.xmlife.customer.android.database.dao.user.DaoMaster;
import com.prilerio.xmlife.customer.android.database.dao.user.DaoSession;
import com.prilerio.xmlife.customer.android.database.cache.AddressManager;
import com.prilerio.xmlife.customer.android.database.cache.MessageRepository;
import com.prilerio.xmlife.customer.android.database.cache.SearchHistoryRepository;
import com.prilerio.xmlife.customer.android.database.cache.ShopCache;

public class DatabaseModule {

    public DaoMaster provideUserDatabase(Application application, String userId) {
        // The database file is named from userId, and opening it for writing may run the helper's
        // upgrade path before the DaoMaster is built.
        return new DaoMaster(new UserDbHelper(application, userId).getWritableDatabase());
    }

    public DaoSession provideUserSession(DaoMaster master) {
        return master.createSession();
    }

    public AddressManager provideAddressManager(DaoSession session) {
        return new AddressManager(session);
    }

    public MessageRepository provideMessageRepository(DaoSession cacheSession) {
        return new MessageRepository(cacheSession);
    }

    public SearchHistoryRepository provideSearchHistoryRepository(DaoSession cacheSession) {
        return new SearchHistoryRepository(cacheSession);
    }

    public ShopCache provideShopCache(DaoSession cacheSession) {
        return new ShopCache(cacheSession);
    }
}
