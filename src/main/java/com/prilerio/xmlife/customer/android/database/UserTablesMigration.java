/*
 * Migration step chosen for version 4 of the user database; it drops every DAO-managed table and
 * recreates them empty, discarding the rows they held.
 */
package com.prilerio.xmlife.customer.android.database;

import android.database.sqlite.SQLiteDatabase;

import com.prilerio.xmlife.customer.android.database.dao.user.DaoMaster;

class UserTablesMigration extends DatabaseMigration {

    private UserTablesMigration() { }

    UserTablesMigration(ConstructorMarker instantiationGuard) {
        this();
    }

    @Override
    public void migrate(SQLiteDatabase theDatabase) {
        DaoMaster.dropAllTables(theDatabase, true);
        DaoMaster.createAllTables(theDatabase, true);
    }
}
