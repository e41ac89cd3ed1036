/*
 * Maps ShoppingCartEntity objects to rows of the shopping_cart table, with one column per field
 * and _id as the key. DaoMaster calls the static createTable and dropTable, while greenDAO's
 * AbstractDao calls the instance methods. bindValues fills insert and update statements, readKey
 * and readEntity decode cursor rows, and updateKeyAfterInsert copies the new row id back into the
 * entity. createTable, bindValues and readEntity share one column order, from _id at index 0 to
 * reserve_Str4 at 12.
 */
package com.prilerio.xmlife.customer.android.database.dao.user;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "shopping_cart".
 */
public class ShoppingCartEntityDao extends AbstractDao<ShoppingCartEntity, Long> {

    public static final String TABLENAME = "shopping_cart";

    public ShoppingCartEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table, so it can be
        // rerun. With false, SQLite rejects it if shopping_cart already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the bind indexes in the binding method and the cursor offsets in
        // readEntity(). Inserting a column shifts every later index in both places.
        db.execSQL("CREATE TABLE " + constraint + "'shopping_cart' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'product_template_id' TEXT," + // 1: productTemplateId
                "'product' TEXT," + // 2: product
                "'product_count' INTEGER," + // 3: productCount
                "'time_stamp' TEXT," + // 4: timeStamp
                "'reserve_int1' INTEGER," + // 5: reserveInt1
                "'reserve_int2' INTEGER," + // 6: reserveInt2
                "'reserve_long1' INTEGER," + // 7: reserveLong1
                "'reserve_long2' INTEGER," + // 8: reserveLong2
                "'reserve_Str1' TEXT," + // 9: reserveStr1
                "'reserve_Str2' TEXT," + // 10: reserveStr2
                "'reserve_Str3' TEXT," + // 11: reserveStr3
                "'reserve_Str4' TEXT);"); // 12: reserveStr4
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'shopping_cart'";
        db.execSQL(sql);
    }

    /** Reads the primary key at the given column offset. */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Checking isNull first returns null for a row without a key, instead of whatever getLong
        // yields for SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Stores the row id assigned on insert as the entity's id. */
    @Override
    protected Long updateKeyAfterInsert(ShoppingCartEntity entity, long rowId) {
        // The entity is changed in place, so the caller's object carries its key after insert; a
        // rowId of 7 makes getId() return 7.
        entity.setId(rowId);
        return rowId;
    }

    /** Binds the entity's columns to the statement, leaving null values unbound. */
    @Override
    protected void bindValues(SQLiteStatement stmt, ShoppingCartEntity entity) {
        // The statement is reused across entities. Without clearing, a slot skipped for a null
        // value would keep the previous entity's value instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement slots count from 1 and cursor offsets from 0, so _id at offset 0 binds to
            // slot 1. A null id leaves the slot NULL, and SQLite assigns the next rowid on insert.
            stmt.bindLong(1, id);
        }

        String productTemplateId = entity.getProductTemplateId();
        if (productTemplateId != null) {
            stmt.bindString(2, productTemplateId);
        }

        String product = entity.getProduct();
        if (product != null) {
            stmt.bindString(3, product);
        }

        Integer productCount = entity.getProductCount();
        if (productCount != null) {
            // The Integer is widened to long for binding and read back with getInt in readEntity.
            // Since only int values are written here, a count of 3 comes back as 3.
            stmt.bindLong(4, productCount);
        }

        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(5, timeStamp);
        }

        Integer reserveInt1 = entity.getReserveInt1();
        if (reserveInt1 != null) {
            stmt.bindLong(6, reserveInt1);
        }

        Integer reserveInt2 = entity.getReserveInt2();
        if (reserveInt2 != null) {
            stmt.bindLong(7, reserveInt2);
        }

        Long reserveLong1 = entity.getReserveLong1();
        if (reserveLong1 != null) {
            stmt.bindLong(8, reserveLong1);
        }

        Long reserveLong2 = entity.getReserveLong2();
        if (reserveLong2 != null) {
            stmt.bindLong(9, reserveLong2);
        }

        String reserveStr1 = entity.getReserveStr1();
        if (reserveStr1 != null) {
            stmt.bindString(10, reserveStr1);
        }

        String reserveStr2 = entity.getReserveStr2();
        if (reserveStr2 != null) {
            stmt.bindString(11, reserveStr2);
        }

        String reserveStr3 = entity.getReserveStr3();
        if (reserveStr3 != null) {
            stmt.bindString(12, reserveStr3);
        }

        String reserveStr4 = entity.getReserveStr4();
        if (reserveStr4 != null) {
            stmt.bindString(13, reserveStr4);
        }
    }

    /** Entities of this table can be updated. */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements against this table.
        return true;
    }
    
    /** Reads an entity starting at the given column offset. */
    @Override
    protected ShoppingCartEntity readEntity(Cursor cursor, int offset) {
        // offset is added to every column index so this table's columns can start anywhere in the
        // cursor row. Each isNull check maps SQL NULL to null in the boxed fields.
        ShoppingCartEntity entity = new ShoppingCartEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productTemplateId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // product
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // productCount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // timeStamp
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // reserveInt1
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // reserveInt2
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // reserveLong1
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // reserveLong2
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // reserveStr1
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // reserveStr2
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // reserveStr3
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // reserveStr4
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ShoppingCartEntity entity, int offset) {
        // Reads into a temporary entity and copies every field across. The given instance, for
        // example one already cached in the identity scope, is therefore refreshed in place rather
        // than replaced.
        ShoppingCartEntity read = readEntity(cursor, offset);
        entity.setId(read.getId());
        entity.setProductTemplateId(read.getProductTemplateId());
        entity.setProduct(read.getProduct());
        entity.setProductCount(read.getProductCount());
        entity.setTimeStamp(read.getTimeStamp());
        entity.setReserveInt1(read.getReserveInt1());
        entity.setReserveInt2(read.getReserveInt2());
        entity.setReserveLong1(read.getReserveLong1());
        entity.setReserveLong2(read.getReserveLong2());
        entity.setReserveStr1(read.getReserveStr1());
        entity.setReserveStr2(read.getReserveStr2());
        entity.setReserveStr3(read.getReserveStr3());
        entity.setReserveStr4(read.getReserveStr4());
    }

    @Override
    protected Long getKey(ShoppingCartEntity entity) {
        // A null entity gives a null key, and so does an entity whose id was never set or assigned
        // by an insert.
        return entity == null ? null : entity.getId();
    }
}
