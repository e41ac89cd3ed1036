/*
 * Maps ShopEntity objects to rows of the SQLite table cc_shop through greenDAO's AbstractDao. The
 * Properties ordinals, the createTable column order and the positional indexes in bindValues and
 * readEntity all describe the same 12 columns and must stay aligned. Apart from the _id key, every
 * column accepts NULL. Each field is bound only when non-null and read back as null when its
 * column is NULL. Inserts go through bindValues and then updateKeyAfterInsert; loads go through
 * readKey or readEntity.
 */
package com.prilerio.xmlife.customer.android.database.dao.login;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table "cc_shop".
*/
public class ShopEntityDao extends de.greenrobot.dao.AbstractDao<ShopEntity, Long> {

    /**
     * createTable and dropTable hard-code this same name, so all three must change together.
     */
    public static final String TABLENAME = "cc_shop";

    /**
     * Properties of entity ShopEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is both the cursor offset and one less than the bind index. For example,
         * ShopId has ordinal 1, so it is read at offset + 1 and bound to parameter 2.
         */
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        /**
         * createTable gives shop_id neither UNIQUE nor NOT NULL, so rows may share a shop id or
         * have none.
         */
        public final static de.greenrobot.dao.Property ShopId = new de.greenrobot.dao.Property(1, String.class, "shopId", false, "shop_id");
        public final static de.greenrobot.dao.Property ShopJsonData = new de.greenrobot.dao.Property(2, String.class, "shopJsonData", false, "shop_json_data");
        public final static de.greenrobot.dao.Property AddedTime = new de.greenrobot.dao.Property(3, String.class, "addedTime", false, "added_time");
        public final static de.greenrobot.dao.Property ReserveInt1 = new de.greenrobot.dao.Property(4, Integer.class, "reserveInt1", false, "reserve_int1");
        public final static de.greenrobot.dao.Property ReserveInt2 = new de.greenrobot.dao.Property(5, Integer.class, "reserveInt2", false, "reserve_int2");
        public final static de.greenrobot.dao.Property ReserveLong1 = new de.greenrobot.dao.Property(6, Long.class, "reserveLong1", false, "reserve_long1");
        public final static de.greenrobot.dao.Property ReserveLong2 = new de.greenrobot.dao.Property(7, Long.class, "reserveLong2", false, "reserve_long2");
        public final static de.greenrobot.dao.Property ReserveStr1 = new de.greenrobot.dao.Property(8, String.class, "reserveStr1", false, "reserve_Str1");
        public final static de.greenrobot.dao.Property ReserveStr2 = new de.greenrobot.dao.Property(9, String.class, "reserveStr2", false, "reserve_Str2");
        public final static de.greenrobot.dao.Property ReserveStr3 = new de.greenrobot.dao.Property(10, String.class, "reserveStr3", false, "reserve_Str3");
        public final static de.greenrobot.dao.Property ReserveStr4 = new de.greenrobot.dao.Property(11, String.class, "reserveStr4", false, "reserve_Str4");
    }


    public ShopEntityDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * This form gives the base class its owning DaoSession; the other constructor leaves it
     * without one.
     */
    public ShopEntityDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, the statement begins "CREATE TABLE IF NOT EXISTS 'cc_shop' (" and does
        // nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id carries a constraint. As INTEGER PRIMARY KEY it is the rowid, so inserting NULL
        // into it makes SQLite generate a value.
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
        // With ifExists false, execSQL throws an SQLException if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'cc_shop'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ShopEntity entity) {
        // The statement is reused between entities. Clearing sets every parameter to NULL, so a
        // null field skipped below is stored as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // If id is null, parameter 1 stays NULL and SQLite assigns a new key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Because shop_id is nullable, a null shopId is simply left unbound and ends up as NULL in
        // the row.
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
        // This reads only the key column, so the base class can look up the entity's key without
        // building an entity. A NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShopEntity readEntity(Cursor cursor, int offset) {
        // offset is the first cursor column belonging to this entity: 0 for a plain query, or
        // later when other columns precede it in a join. Column offset + n always feeds Properties
        // ordinal n.
        ShopEntity entity = new ShopEntity( //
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
    public void readEntity(Cursor cursor, ShopEntity entity, int offset) {
        // This overwrites every field of an existing instance using the same index mapping as the
        // constructor form, so a new column needs an entry in both overloads.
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
    protected Long updateKeyAfterInsert(ShopEntity entity, long rowId) {
        // rowId is the rowid of the inserted row, which equals _id. For example, an entity
        // inserted with a null id as row 7 gets id 7, and 7 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShopEntity entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update or refresh rows of this entity in place.
        return true;
    }
    
}
