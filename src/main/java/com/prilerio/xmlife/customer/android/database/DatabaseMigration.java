package com.prilerio.xmlife.customer.android.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Base class for effecting changes to the database as we migrate from version to version.
 */
public abstract class DatabaseMigration {

    /**
     * Maps a target version to the step that brings the schema up to it; any version outside 2 to
     * 5 throws.
     */
    private static DatabaseMigration createStrategy(int version) {
        switch (version) {
            case 2:
                // The marker argument is ignored by every constructor, so null is passed.
                return new ClearCartMigration(null);
            case 3:
                return new MessageTableMigration(null);
            case 4:
                return new UserTablesMigration(null);
            case 5:
                return new ProductSearchHistoryMigration(null);
            default:
                throw new IllegalStateException("No upgrade strategy for " + version);
        }
    }

    /**
     * Return the linear chain by which we go from oldVersion to newVersion.
     */
    public static DatabaseMigration upgradeChain(int oldVersion, int newVersion) {
        CompositeMigration migration = new CompositeMigration(null);

        int currentVersion = oldVersion + 1;
        // The lower bound ends the loop if oldVersion + 1 overflows.
        while (currentVersion > oldVersion && currentVersion <= newVersion) {
            migration.addStep(createStrategy(currentVersion));
            currentVersion++;
        }
        return migration;
    }

    public abstract void migrate(SQLiteDatabase theDatabase);
}
