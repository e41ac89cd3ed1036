package com.prilerio.xmlife.customer.android.database.dao.user;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "cc_shop".
 */
public class ShopEntityDao extends AbstractDao<ShopEntity, Long> {

    /**
     * Must match the table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "cc_shop";

    public ShopEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Without IF NOT EXISTS, creating the table when cc_shop already exists raises an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the bind indexes in the binding method and the cursor offsets in
        // readEntity(), so all three must change together.
        db.execSQL("CREATE TABLE " + constraint + "'cc_shop' (" +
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
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'cc_shop'";
        db.execSQL(sql);
    }

    /** Reads the primary key at the given column offset. */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // A NULL key comes back as null, so a row without a key is not confused with id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Stores the row id assigned on insert as the entity's id. */
    @Override
    protected Long updateKeyAfterInsert(ShopEntity entity, long rowId) {
        // rowId is the same value as _id, because _id is declared INTEGER PRIMARY KEY and SQLite
        // uses such a column as the row id.
        entity.setId(rowId);
        return rowId;
    }

    /** Binds the entity's columns to the statement, leaving null values unbound. */
    @Override
    protected void bindValues(SQLiteStatement stmt, ShopEntity entity) {
        // Unbound parameters read as NULL, so clearing first stops a null field from keeping a
        // value bound by an earlier use of the same statement.
        stmt.clearBindings();

        // A null id leaves _id NULL, and SQLite then assigns the next row id on insert.
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based and equal the column position plus one: id at column 0
            // binds at 1, shopId at column 1 binds at 2.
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

        // The Integer is widened to long for binding, and readEntity() reads it back with getInt.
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

    /** Entities of this table can be updated. */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Reads an entity starting at the given column offset. */
    @Override
    protected ShopEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its position. With offset 3, id comes from column 3
        // and shopId from column 4, so this entity can follow other columns in the same row.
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

    @Override
    protected void readEntity(Cursor cursor, ShopEntity entity, int offset) {
        ShopEntity read = readEntity(cursor, offset);
        entity.setId(read.getId());
        entity.setShopId(read.getShopId());
        entity.setShopJsonData(read.getShopJsonData());
        entity.setAddedTime(read.getAddedTime());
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
    protected Long getKey(ShopEntity entity) {
        return entity == null ? null : entity.getId();
    }
}
