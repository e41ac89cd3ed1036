/*
 * Migration step chosen for version 2 of the user database; it deletes every row of shopping_cart
 * and leaves the table itself in place.
 */
package com.prilerio.xmlife.customer.android.database;

import android.database.sqlite.SQLiteDatabase;

class ClearCartMigration extends DatabaseMigration {

    private ClearCartMigration() { }

    ClearCartMigration(ConstructorMarker instantiationGuard) {
        this();
    }

    @Override
    public void migrate(SQLiteDatabase theDatabase) {
        theDatabase.execSQL("delete from shopping_cart");
    }
}
