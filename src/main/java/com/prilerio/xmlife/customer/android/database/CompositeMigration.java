/*
 * Runs a list of migration steps against one database in the order they were added; the upgrade
 * chain fills it with one step per version crossed.
 */
package com.prilerio.xmlife.customer.android.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a linear chain of migrations, applied one after another in sequence.
 */
class CompositeMigration extends DatabaseMigration {

    List<DatabaseMigration> steps = new ArrayList<>();

    private CompositeMigration() { }

    CompositeMigration(ConstructorMarker instantiationGuard) {
        this();
    }

    @Override
    public void migrate(SQLiteDatabase theDatabase) {
        // An exception from one step stops the remaining steps, and an empty list leaves the
        // database untouched.
        for (DatabaseMigration migration : steps) {
            migration.migrate(theDatabase);
        }
    }

    void addStep(DatabaseMigration step) {
        steps.add(step);
    }
}
