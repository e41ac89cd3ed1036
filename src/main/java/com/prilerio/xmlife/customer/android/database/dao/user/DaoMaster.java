/*
 * Binds the five entity DAOs to one SQLiteDatabase at schema version 5. The static methods create
 * or drop all five tables in a fixed order, and the constructor registers each DAO class so that
 * sessions receive a configuration for every one. Both newSession overloads build a DaoSession
 * from the inherited db and daoConfigMap, and the no-argument form uses session identity scope.
 */
package com.prilerio.xmlife.customer.android.database.dao.user;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import android.database.sqlite.SQLiteDatabase;

/**
 * Master of DAO (schema version 5): registers all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * DatabaseOpenHelper hands this value to SQLiteOpenHelper, so raising it makes an existing
     * older database go through the subclass's upgrade callback.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        ShopEntityDao.createTable(db, ifNotExists);
        ShoppingCartEntityDao.createTable(db, ifNotExists);
        AddressEntityDao.createTable(db, ifNotExists);
        MessageEntityDao.createTable(db, ifNotExists);
        ProductSearchHistoryEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ShopEntityDao.dropTable(db, ifExists);
        ShoppingCartEntityDao.dropTable(db, ifExists);
        AddressEntityDao.dropTable(db, ifExists);
        MessageEntityDao.dropTable(db, ifExists);
        ProductSearchHistoryEntityDao.dropTable(db, ifExists);
    }

    /**
     * DaoSession looks up each of these five classes in daoConfigMap. Dropping a registration here
     * makes that lookup return null and the session constructor throw.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ShopEntityDao.class);
        registerDaoClass(ShoppingCartEntityDao.class);
        registerDaoClass(AddressEntityDao.class);
        registerDaoClass(MessageEntityDao.class);
        registerDaoClass(ProductSearchHistoryEntityDao.class);
    }
    
    /** Creates a session over the inherited database and DAO configurations. */
    public DaoSession createSession() {
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public DaoSession newSession() {
        return createSession();
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
