/*
 * Opens a separate database file for each user and applies migrations one version at a time on
 * upgrade; downgrades leave the database unchanged.
 */
package com.prilerio.xmlife.customer.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.prilerio.xmlife.customer.android.database.dao.user.DatabaseOpenHelper;
import com.prilerio.xmlife.customer.android.logging.AppLogger;

/**
 * Opens and upgrades the per-user database.
 */
public class UserDbHelper extends DatabaseOpenHelper {

    public UserDbHelper(Context context, String name) {
        // For example, user "42" gets cici_42.db, and the null argument selects default cursors.
        this(context, "cici_" + name + ".db", null);
    }

    public UserDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase theDatabase, int oldVersion, int newVersion) {
        AppLogger.logInfo("UserDbHelper", "onUpgrade oldVersion " + oldVersion + " newVersion " + newVersion);
        // For example, going from version 2 to 4 runs the version 3 step and then the version 4
        // step; a version without a strategy throws.
        DatabaseMigration.upgradeChain(oldVersion, newVersion).migrate(theDatabase);
    }

    @Override
    public void onDowngrade(SQLiteDatabase theDatabase, int oldVersion, int newVersion) {
        // Allow downgrades without breaking
    }
}
