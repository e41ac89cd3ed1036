/*
 * A greenDAO data access object that maps AnonymousShopEntity to the table cc_shop. createTable
 * and dropTable manage the schema. bindValues writes an entity into a prepared statement using
 * 1-based indexes. The two readEntity methods and readKey read a cursor row from a given offset
 * using 0-based indexes. updateKeyAfterInsert copies the SQLite row id back into the entity.
 * createTable, bindValues, readEntity and the Properties ordinals must all keep the same column
 * order.
 */
package com.prilerio.xmlife.customer.android.database.dao.anonymous;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "cc_shop".
 */
public class AnonymousShopEntityDao extends AbstractDao<AnonymousShopEntity, Long> {

    public static final String TABLENAME = "cc_shop";

    public AnonymousShopEntityDao(DaoConfig config) {
        super(config);
    }

    public AnonymousShopEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has cc_shop does nothing.
        // Without it, the statement fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is an INTEGER PRIMARY KEY, it aliases the SQLite rowid, so inserting with
        // a null id gets a value assigned.
        db.execSQL("CREATE TABLE " + constraint + "'cc_shop' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'shop_id' TEXT," + // 1: shopId
                "'shop_json_data' TEXT," + // 2: shopJsonData
                "'added_time' TEXT," + // 3: addedTime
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
        // Without ifExists, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'cc_shop'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AnonymousShopEntity entity, long rowId) {
        // The id is written back into the entity so later key lookups through getKey see the
        // inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AnonymousShopEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AnonymousShopEntity entity) {
        // The statement is reused across entities. Clearing it stops values from the previous
        // entity staying bound, because null fields below are left unbound and SQLite reads
        // unbound parameters as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement indexes start at 1, so each column binds at its Property ordinal plus one.
            // For example, id (ordinal 0) binds at 1 and reserveStr4 (ordinal 11) binds at 12.
            stmt.bindLong(1, id);
        }
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(2, shopId);
        }
 
        String shopJsonData = entity.getShopJsonData();
        if (shopJsonData != null) {
            stmt.bindString(3, shopJsonData);
        }
 
        String addedTime = entity.getAddedTime();
        if (addedTime != null) {
            stmt.bindString(4, addedTime);
        }
 
        Integer reserveInt1 = entity.getReserveInt1();
        if (reserveInt1 != null) {
            // The Integer is widened to long for binding and read back with getInt in readEntity.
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
    public AnonymousShopEntity readEntity(Cursor cursor, int offset) {
        // Column k is read at offset + k, so a row can start partway into the cursor. With offset
        // 0, shopId comes from column 1; with offset 12, it comes from column 13. Each SQL NULL
        // becomes a null boxed value instead of 0.
        AnonymousShopEntity entity = new AnonymousShopEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // shopId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shopJsonData
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // addedTime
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
    public void readEntity(Cursor cursor, AnonymousShopEntity entity, int offset) {
        // Fills an existing entity in place with the same offset layout as the constructor path
        // above. Every field is overwritten, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShopId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShopJsonData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddedTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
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
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the offset and returns null when it is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
