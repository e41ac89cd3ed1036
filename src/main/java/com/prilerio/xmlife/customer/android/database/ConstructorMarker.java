package com.prilerio.xmlife.customer.android.database;

/**
 * Parameter type of the package-private constructors through which
 * {@link DatabaseMigration} creates its migration steps.
 */
class ConstructorMarker {}
