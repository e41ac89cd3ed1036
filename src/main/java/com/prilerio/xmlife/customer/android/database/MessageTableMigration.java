/*
 * Migration step chosen for version 3 of the user database; it creates the message table from the
 * schema defined by the message DAO.
 */
package com.prilerio.xmlife.customer.android.database;

import android.database.sqlite.SQLiteDatabase;

import com.prilerio.xmlife.customer.android.database.dao.user.MessageEntityDao;

class MessageTableMigration extends DatabaseMigration {

    private MessageTableMigration() { }

    MessageTableMigration(ConstructorMarker instantiationGuard) {
        this();
    }

    @Override
    public void migrate(SQLiteDatabase theDatabase) {
        MessageEntityDao.createTable(theDatabase, true);
    }
}
