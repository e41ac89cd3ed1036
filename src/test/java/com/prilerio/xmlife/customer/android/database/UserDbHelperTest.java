/*
 * Builds a user database file "cici_42.db" at version 4 with four tables and one message row,
 * closes it, then opens the database for user "42" through DatabaseModule and checks the upgrade.
 * The upgraded database must report DaoMaster.SCHEMA_VERSION, the raw message row must read back
 * through the message DAO with its fields mapped, and the search history repository built on the
 * new session must store and load searches per shop type.
 */
package com.prilerio.xmlife.customer.android.database;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilerio.xmlife.customer.android.database.dao.user.DaoMaster;
import com.prilerio.xmlife.customer.android.database.dao.user.DaoSession;
import com.prilerio.xmlife.customer.android.database.dao.user.MessageEntity;
import com.prilerio.xmlife.customer.android.database.dao.user.MessageEntityDao;
import com.prilerio.xmlife.customer.android.database.dao.user.ShopEntityDao;
import com.prilerio.xmlife.customer.android.database.dao.user.ShoppingCartEntityDao;
import com.prilerio.xmlife.customer.android.database.dao.user.AddressEntityDao;
import com.prilerio.xmlife.customer.android.database.cache.SearchHistoryRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDbHelperTest {

    /** A user database as version 4 left it: every table but the product search history. */
    static class Version4Helper extends SQLiteOpenHelper {
        Version4Helper(Application app) {
            // No cursor factory; onCreate runs only when the file does not exist yet, creating it
            // at version 4.
            super(app, "cici_42.db", null, 4);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // With false, greenDAO issues a plain CREATE TABLE without IF NOT EXISTS.
            ShopEntityDao.createTable(db, false);
            ShoppingCartEntityDao.createTable(db, false);
            AddressEntityDao.createTable(db, false);
            MessageEntityDao.createTable(db, false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Test
    public void upgradeFromVersion4KeepsMessagesAndAddsSearchHistory() {
        Application app = RuntimeEnvironment.getApplication();
        Version4Helper old = new Version4Helper(app);
        SQLiteDatabase oldDb = old.getWritableDatabase();
        // Written with raw SQL as version 4 stored it: the message text goes into mid and the type
        // into type, which the DAO must read back as content and msgType.
        oldDb.execSQL("INSERT INTO cc_message (mid, type, create_time) VALUES (?, ?, ?)",
                new Object[] {"hello", 3, "1000"});
        // Closed before the module reopens the same file, so the upgrade runs on a released
        // database.
        old.close();

        DatabaseModule module = new DatabaseModule();
        DaoMaster master = module.provideUserDatabase(app, "42");
        assertEquals(DaoMaster.SCHEMA_VERSION, master.getDatabase().getVersion());

        DaoSession session = module.provideUserSession(master);
        List<MessageEntity> messages = session.getMessageEntityDao().loadAll();
        assertEquals(1, messages.size());
        assertEquals("hello", messages.get(0).getContent());
        assertEquals(3, messages.get(0).getMsgType());

        SearchHistoryRepository history = module.provideSearchHistoryRepository(session);
        history.saveSearch("milk", 1);
        history.saveSearch("bread", 1);
        history.saveSearch("milk", 1);
        history.saveSearch("tea", 2);
        // A repeated search replaces the earlier row; each shop type keeps its own list.
        List<String> names = history.loadSearchNames(1, 0, 10);
        assertEquals(2, names.size());
        // Compared as sets, so the order in which the names come back is not tested.
        assertEquals(new HashSet<>(Arrays.asList("milk", "bread")), new HashSet<>(names));
        // Shop type 2 sees only its own search.
        assertEquals(Arrays.asList("tea"), history.loadSearchNames(2, 0, 10));
    }
}
