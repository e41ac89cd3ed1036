/*
 * Maps AnonymousShoppingCartEntity objects to rows of the shopping_cart SQLite table for
 * greenDAO's AbstractDao, keyed by the Long _id. The static createTable and dropTable manage the
 * schema. The base class then calls bindValues to write an entity into a compiled statement, and
 * readEntity or readKey to turn cursor rows back into objects. It calls updateKeyAfterInsert to
 * store the row id SQLite assigned. Every method relies on one fixed column order, id at 0 through
 * reserveStr4 at 12, shared with the Properties constants, so all of them must change together.
 */
package com.prilerio.xmlife.customer.android.database.dao.anonymous;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;

/**
 * DAO for table "shopping_cart".
 */
public class AnonymousShoppingCartEntityDao extends AbstractDao<AnonymousShoppingCartEntity, Long> {

    /**
     * Same name as the literal quoted inside createTable and dropTable; renaming the table means
     * changing all three strings.
     */
    public static final String TABLENAME = "shopping_cart";

    public AnonymousShoppingCartEntityDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public AnonymousShoppingCartEntityDao(de.greenrobot.dao.internal.DaoConfig config, DaoSettings daoSettings) {
        super(config, daoSettings);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'shopping_cart'
        // (...), so calling it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so inserting NULL
        // there makes SQLite pick the next id. The column order written here fixes the cursor
        // positions that readEntity reads.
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
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'shopping_cart'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AnonymousShoppingCartEntity entity) {
        // Resets all thirteen parameters to NULL first, so a null field leaves its column NULL
        // rather than keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, so each field binds at its Property ordinal plus one: id
        // at 1, reserveStr4 at 13. A null id stays NULL, which lets SQLite assign the row id on
        // insert.
        Long id = entity.getId();
        if (id != null) {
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
 
        // Integer values are unboxed and widened to long for bindLong, since SQLite stores every
        // integer as a 64-bit value.
        Integer productCount = entity.getProductCount();
        if (productCount != null) {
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

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor position of this entity's first column, so the key sits at offset +
        // 0; with offset 3 it reads column 3. A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AnonymousShoppingCartEntity readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before reading, because getLong and getInt on a NULL
        // column would give 0 instead of null. Arguments follow the constructor's column order, so
        // with offset 2, productCount is read from column 5.
        AnonymousShoppingCartEntity entity = new AnonymousShoppingCartEntity(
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
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AnonymousShoppingCartEntity entity, int offset) {
        // Refills an existing instance in place with the same offsets and null handling as the
        // constructor-based readEntity, overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductTemplateId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProduct(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTimeStamp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReserveInt1(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setReserveInt2(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setReserveLong1(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setReserveLong2(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setReserveStr1(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReserveStr2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReserveStr3(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReserveStr4(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AnonymousShoppingCartEntity entity, long rowId) {
        // Copies the SQLite row id into the entity after an insert. An entity inserted with a null
        // id then carries the id it was stored under, and the same value is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AnonymousShoppingCartEntity entity) {
        // Returns null both for a null entity and for one whose id was never set, such as before
        // its first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Always true; the entity has setters for every column, which updateKeyAfterInsert and the
        // in-place readEntity call.
        return true;
    }
    
}
