/*
 * Opens the app database at DaoMaster.SCHEMA_VERSION and builds every table when the file is first
 * created; onUpgrade is left to subclasses.
 */
package com.prilerio.xmlife.customer.android.database.dao.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class DatabaseOpenHelper extends SQLiteOpenHelper {

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // false suffices because onCreate runs only for a newly created database.
        DaoMaster.createAllTables(db, false);
    }
}
