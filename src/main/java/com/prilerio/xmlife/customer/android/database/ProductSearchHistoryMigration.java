/*
 * Migration step chosen for version 5 of the user database; it creates the product search history
 * table from the schema its DAO defines and leaves other tables untouched.
 */
package com.prilerio.xmlife.customer.android.database;

import android.database.sqlite.SQLiteDatabase;

import com.prilerio.xmlife.customer.android.database.dao.user.ProductSearchHistoryEntityDao;

class ProductSearchHistoryMigration extends DatabaseMigration {

    private ProductSearchHistoryMigration() { }

    ProductSearchHistoryMigration(ConstructorMarker instantiationGuard) {
        this();
    }

    @Override
    public void migrate(SQLiteDatabase theDatabase) {
        ProductSearchHistoryEntityDao.createTable(theDatabase, true);
    }
}
