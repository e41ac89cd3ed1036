/*
 * Maps ProductSearchHistoryEntity objects to rows of the product_search_history table for
 * greenDAO. The static methods create and drop the table, bindValues writes an entity into a
 * reused statement, and readSearchEntity builds one from a cursor. greenDAO's hooks use these to
 * read keys, to load or refresh entities and to record the row id after an insert. The column
 * order in createTable, the Properties ordinals, the bind indices (ordinal plus one) and the
 * cursor offsets (base offset plus ordinal) must change together.
 */
package com.prilerio.xmlife.customer.android.database.dao.user;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.jiajixin.nuwa.Hack;

public class ProductSearchHistoryEntityDao extends AbstractDao<ProductSearchHistoryEntity, Long> {

    public static final String TABLENAME = "product_search_history";

    public ProductSearchHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the call does nothing when the table exists; with false, execSQL
        // throws in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id may be NULL, which is why each field is bound only when set and
        // read back with a null check.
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

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'product_search_history'";
        db.execSQL(sql);
    }

    /**
     * Column offset+0 is _id; a NULL value returns null, not 0.
     */
    public Long readIdKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Copies the row id SQLite assigned into the entity and returns it as the new key.
     */
    protected Long assignId(ProductSearchHistoryEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * _id is INTEGER PRIMARY KEY, so it equals SQLite's row id, which greenDAO passes here after
     * each insert.
     */
    @Override
    protected Long updateKeyAfterInsert(ProductSearchHistoryEntity obj, long rowId) {
        return this.assignId(obj, rowId);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ProductSearchHistoryEntity entity) {
        // The statement is reused, so bindings from the previous entity are cleared first. A field
        // skipped below as null then stays NULL instead of keeping the old value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // The bind index is the ordinal plus one because SQLite parameters start at 1: searchName,
        // ordinal 1, goes to index 2.
        String searchName = entity.getSearchName();
        if (searchName != null) {
            stmt.bindString(2, searchName);
        }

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


    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * offset is the cursor index of this entity's first column, and each field reads column offset
     * plus its ordinal. With offset 0, searchName comes from column 1 and timeStamp from column 3.
     */
    public ProductSearchHistoryEntity readSearchEntity(Cursor cursor, int offset) {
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

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return readIdKey(cursor, offset);
    }

    @Override
    protected ProductSearchHistoryEntity readEntity(Cursor cursor, int offset) {
        return readSearchEntity(cursor, offset);
    }

    /**
     * Overwrites the given instance field by field from a freshly read copy, so callers holding
     * that object see the refreshed row.
     */
    @Override
    protected void readEntity(Cursor cursor, ProductSearchHistoryEntity entity, int offset) {
        ProductSearchHistoryEntity read = readSearchEntity(cursor, offset);
        entity.setId(read.getId());
        entity.setSearchName(read.getSearchName());
        entity.setShopType(read.getShopType());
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

    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    protected Long getKey(ProductSearchHistoryEntity entity) {
        return entity == null ? null : entity.getId();
    }
}
