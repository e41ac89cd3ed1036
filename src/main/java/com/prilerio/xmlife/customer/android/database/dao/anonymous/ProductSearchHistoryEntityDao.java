/*
 * Maps ProductSearchHistoryEntity objects to rows of the product_search_history SQLite table for
 * greenDAO's AbstractDao, keyed by the Long _id. createTable and dropTable manage the schema. The
 * base class calls bindValues to write an entity into a statement, readEntity or readKey to
 * rebuild objects from cursor rows, and updateKeyAfterInsert to record the assigned row id. All of
 * them share one column order, id at 0 through reserveStr4 at 11, which also matches the
 * Properties constants.
 */
package com.prilerio.xmlife.customer.android.database.dao.anonymous;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;

/**
 * DAO for table "product_search_history".
 */
public class ProductSearchHistoryEntityDao extends AbstractDao<ProductSearchHistoryEntity, Long> {

    /**
     * Same name as the literal quoted in createTable and dropTable; a rename has to touch all
     * three strings.
     */
    public static final String TABLENAME = "product_search_history";

    public ProductSearchHistoryEntityDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public ProductSearchHistoryEntityDao(de.greenrobot.dao.internal.DaoConfig config, DaoSettings daoSettings) {
        super(config, daoSettings);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so creating over an existing table is skipped
        // rather than raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY becomes the SQLite rowid, so a NULL id on insert gets the
        // next free value. The order of columns here is the order readEntity reads them in.
        db.execSQL("CREATE TABLE " + constraint + "'product_search_history' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'search_name' TEXT," + // 1: searchName
                "'shop_type' INTEGER," + // 2: shopType
                "'time_stamp' TEXT," + // 3: timeStamp
                "'reserve_int1' INTEGER," + // 4: reserveInt1
                "'reserve_int2' INTEGER," + // 5: reserveInt2
                "'reserve_long1' INTEGER," + // 6: reserveLong1
                "'reserve_long2' INTEGER," + // 7: reserveLong2
                "'reserve_Str1' TEXT," + // 8: reserveStr1
                "'reserve_Str2' TEXT," + // 9: reserveStr2
                "'reserve_Str3' TEXT," + // 10: reserveStr3
                "'reserve_Str4' TEXT);"); // 11: reserveStr4
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'product_search_history'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ProductSearchHistoryEntity entity) {
        // Resets every parameter to NULL first, so a null field leaves its column NULL instead of
        // a value left over from an earlier entity bound to this statement.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above each Property ordinal: id at 1, searchName at 2,
        // reserveStr4 at 12. Leaving a null id unbound lets SQLite choose the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String searchName = entity.getSearchName();
        if (searchName != null) {
            stmt.bindString(2, searchName);
        }
 
        // The Integer is unboxed and widened to long because SQLite binds all integers as 64-bit
        // values.
        Integer shopType = entity.getShopType();
        if (shopType != null) {
            stmt.bindLong(3, shopType);
        }
 
        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(4, timeStamp);
        }
 
        Integer reserveInt1 = entity.getReserveInt1();
        if (reserveInt1 != null) {
            stmt.bindLong(5, reserveInt1);
        }
 
        Integer reserveInt2 = entity.getReserveInt2();
        if (reserveInt2 != null) {
            stmt.bindLong(6, reserveInt2);
        }
 
        Long reserveLong1 = entity.getReserveLong1();
        if (reserveLong1 != null) {
            stmt.bindLong(7, reserveLong1);
        }
 
        Long reserveLong2 = entity.getReserveLong2();
        if (reserveLong2 != null) {
            stmt.bindLong(8, reserveLong2);
        }
 
        String reserveStr1 = entity.getReserveStr1();
        if (reserveStr1 != null) {
            stmt.bindString(9, reserveStr1);
        }
 
        String reserveStr2 = entity.getReserveStr2();
        if (reserveStr2 != null) {
            stmt.bindString(10, reserveStr2);
        }
 
        String reserveStr3 = entity.getReserveStr3();
        if (reserveStr3 != null) {
            stmt.bindString(11, reserveStr3);
        }
 
        String reserveStr4 = entity.getReserveStr4();
        if (reserveStr4 != null) {
            stmt.bindString(12, reserveStr4);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column sits at offset + 0, the first column of this entity in the cursor; a NULL
        // there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProductSearchHistoryEntity readEntity(Cursor cursor, int offset) {
        // isNull is checked first because getInt and getLong return 0 for NULL columns. Arguments
        // run in column order, so with offset 0, shopType comes from column 2 and reserveStr4 from
        // column 11.
        ProductSearchHistoryEntity entity = new ProductSearchHistoryEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // searchName
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // shopType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // timeStamp
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // reserveInt1
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // reserveInt2
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // reserveLong1
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // reserveLong2
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // reserveStr1
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // reserveStr2
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // reserveStr3
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // reserveStr4
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductSearchHistoryEntity entity, int offset) {
        // Overwrites every field of an existing instance, the id included, using the same offsets
        // and null handling as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearchName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShopType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTimeStamp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReserveInt1(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setReserveInt2(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setReserveLong1(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setReserveLong2(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setReserveStr1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setReserveStr2(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReserveStr3(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReserveStr4(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ProductSearchHistoryEntity entity, long rowId) {
        // Stores the row id SQLite reported after an insert back into the entity, so one inserted
        // with a null id now carries its real key, and returns that same value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProductSearchHistoryEntity entity) {
        // Null comes back for a null entity and for one whose id has never been set, such as
        // before its first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Always true; the entity has setters for each column, as updateKeyAfterInsert and the
        // in-place readEntity use.
        return true;
    }
    
}
