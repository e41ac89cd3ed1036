/*
 * Maps MessageEntity objects to rows of the SQLite table cc_message through greenDAO's
 * AbstractDao. The column layout appears in three places that must agree: the Properties ordinals,
 * the column order in createTable, and the positional indexes used by bindValues (ordinal + 1) and
 * readEntity (offset + ordinal). On insert, the base class calls bindValues to fill its statement
 * and then updateKeyAfterInsert to write the new row id back into the entity. On load, it uses
 * readKey or one of the readEntity overloads on a cursor positioned at the row. Only mid and type
 * are NOT NULL, so every other field is bound and read null-aware.
 */
package com.prilerio.xmlife.customer.android.database.dao.login;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table "cc_message".
*/
public class MessageEntityDao extends de.greenrobot.dao.AbstractDao<MessageEntity, Long> {

    /**
     * createTable and dropTable repeat this literal rather than using the constant, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "cc_message";

    /**
     * Properties of entity MessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, entity property name, primary-key flag and column
         * name. The ordinal equals the column's position in createTable and its cursor offset, and
         * bindValues uses ordinal + 1 because SQLite parameters are 1-based (Id 0 is parameter 1,
         * MId 1 is parameter 2).
         */
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property MId = new de.greenrobot.dao.Property(1, String.class, "mId", false, "mid");
        /**
         * The other numeric properties are boxed, but this one is declared as primitive int.class,
         * which matches the NOT NULL type column and the unchecked getInt read in readEntity.
         */
        public final static de.greenrobot.dao.Property Type = new de.greenrobot.dao.Property(2, int.class, "type", false, "type");
        public final static de.greenrobot.dao.Property CreateTime = new de.greenrobot.dao.Property(3, String.class, "createTime", false, "create_time");
        public final static de.greenrobot.dao.Property ReadFlag = new de.greenrobot.dao.Property(4, Integer.class, "readFlag", false, "read_flag");
        public final static de.greenrobot.dao.Property ServerData = new de.greenrobot.dao.Property(5, String.class, "serverData", false, "server_data");
        public final static de.greenrobot.dao.Property ReserveInt1 = new de.greenrobot.dao.Property(6, Integer.class, "reserveInt1", false, "reserve_int1");
        public final static de.greenrobot.dao.Property ReserveInt2 = new de.greenrobot.dao.Property(7, Integer.class, "reserveInt2", false, "reserve_int2");
        public final static de.greenrobot.dao.Property ReserveLong1 = new de.greenrobot.dao.Property(8, Long.class, "reserveLong1", false, "reserve_long1");
        public final static de.greenrobot.dao.Property ReserveLong2 = new de.greenrobot.dao.Property(9, Long.class, "reserveLong2", false, "reserve_long2");
        public final static de.greenrobot.dao.Property ReserveStr1 = new de.greenrobot.dao.Property(10, String.class, "reserveStr1", false, "reserve_Str1");
        public final static de.greenrobot.dao.Property ReserveStr2 = new de.greenrobot.dao.Property(11, String.class, "reserveStr2", false, "reserve_Str2");
        public final static de.greenrobot.dao.Property ReserveStr3 = new de.greenrobot.dao.Property(12, String.class, "reserveStr3", false, "reserve_Str3");
        public final static de.greenrobot.dao.Property ReserveStr4 = new de.greenrobot.dao.Property(13, String.class, "reserveStr4", false, "reserve_Str4");
    }


    public MessageEntityDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * This form gives the base class the owning DaoSession; the single-argument form leaves it
     * without one.
     */
    public MessageEntityDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true yields "CREATE TABLE IF NOT EXISTS 'cc_message' (...", so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite treats it as the rowid and generates it when NULL
        // is inserted. Only mid and type reject NULL.
        db.execSQL("CREATE TABLE " + constraint + "'cc_message' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'mid' TEXT NOT NULL ," + // 1: mId
                "'type' INTEGER NOT NULL ," + // 2: type
                "'create_time' TEXT," + // 3: createTime
                "'read_flag' INTEGER," + // 4: readFlag
                "'server_data' TEXT," + // 5: serverData
                "'reserve_int1' INTEGER," + // 6: reserveInt1
                "'reserve_int2' INTEGER," + // 7: reserveInt2
                "'reserve_long1' INTEGER," + // 8: reserveLong1
                "'reserve_long2' INTEGER," + // 9: reserveLong2
                "'reserve_Str1' TEXT," + // 10: reserveStr1
                "'reserve_Str2' TEXT," + // 11: reserveStr2
                "'reserve_Str3' TEXT," + // 12: reserveStr3
                "'reserve_Str4' TEXT);"); // 13: reserveStr4
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'cc_message'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MessageEntity entity) {
        // The base class reuses this statement for many entities, and clearing resets every
        // parameter to NULL. Without it, a field skipped below because it is null would silently
        // keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // If id is null, parameter 1 stays NULL and SQLite assigns the key.
            stmt.bindLong(1, id);
        }
        // This is bound without a null check because the column is NOT NULL. A null mId makes
        // bindString throw IllegalArgumentException before anything is written.
        stmt.bindString(2, entity.getMId());
        // type is an int property (see Properties), so it is bound unconditionally and widened to
        // long.
        stmt.bindLong(3, entity.getType());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
 
        Integer readFlag = entity.getReadFlag();
        if (readFlag != null) {
            stmt.bindLong(5, readFlag);
        }
 
        String serverData = entity.getServerData();
        if (serverData != null) {
            stmt.bindString(6, serverData);
        }
 
        Integer reserveInt1 = entity.getReserveInt1();
        if (reserveInt1 != null) {
            stmt.bindLong(7, reserveInt1);
        }
 
        Integer reserveInt2 = entity.getReserveInt2();
        if (reserveInt2 != null) {
            stmt.bindLong(8, reserveInt2);
        }
 
        Long reserveLong1 = entity.getReserveLong1();
        if (reserveLong1 != null) {
            stmt.bindLong(9, reserveLong1);
        }
 
        Long reserveLong2 = entity.getReserveLong2();
        if (reserveLong2 != null) {
            stmt.bindLong(10, reserveLong2);
        }
 
        String reserveStr1 = entity.getReserveStr1();
        if (reserveStr1 != null) {
            stmt.bindString(11, reserveStr1);
        }
 
        String reserveStr2 = entity.getReserveStr2();
        if (reserveStr2 != null) {
            stmt.bindString(12, reserveStr2);
        }
 
        String reserveStr3 = entity.getReserveStr3();
        if (reserveStr3 != null) {
            stmt.bindString(13, reserveStr3);
        }
 
        String reserveStr4 = entity.getReserveStr4();
        if (reserveStr4 != null) {
            stmt.bindString(14, reserveStr4);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset + 0 is read, which lets the key be looked up without building the
        // whole entity; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MessageEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's 14 columns begin: 0 for a plain query,
        // or a later index when another table's columns come first. mid and type are read without
        // isNull checks, relying on their NOT NULL constraints.
        MessageEntity entity = new MessageEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // mId
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createTime
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // readFlag
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // serverData
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // reserveInt1
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // reserveInt2
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // reserveLong1
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // reserveLong2
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // reserveStr1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // reserveStr2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // reserveStr3
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // reserveStr4
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageEntity entity, int offset) {
        // This refreshes an existing instance in place using the same index mapping as the
        // constructor form, so both overloads must change together when a column is added.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMId(cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReadFlag(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setServerData(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReserveInt1(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setReserveInt2(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setReserveLong1(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setReserveLong2(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setReserveStr1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReserveStr2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReserveStr3(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReserveStr4(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MessageEntity entity, long rowId) {
        // rowId is the rowid SQLite assigned to the insert, which is also _id. For example,
        // inserting an entity with a null id that lands as row 42 sets its id to 42 and returns 42
        // as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MessageEntity entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class refresh or update rows of this entity in place.
        return true;
    }
    
}
