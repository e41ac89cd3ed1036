/*
 * Maps MessageEntity objects to rows of the cc_message table for greenDAO. createTable and
 * dropTable manage the table. bindValues writes an entity into a reused statement, and readMessage
 * builds one from a cursor row. greenDAO calls the overridden hooks to read keys, to load or
 * refresh entities and to store the row id after an insert. The column order, the Properties
 * ordinals, the bind indices (ordinal plus one) and the cursor offsets (base offset plus ordinal)
 * must stay in step, so moving a column means changing all four.
 */
package com.prilerio.xmlife.customer.android.database.dao.user;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.jiajixin.nuwa.Hack;

public class MessageEntityDao extends AbstractDao<MessageEntity, Long> {

    public static final String TABLENAME = "cc_message";

    public MessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false, execSQL throws if
        // cc_message already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'cc_message' (" +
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

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'cc_message'";
        db.execSQL(sql);
    }

    /**
     * A NULL _id yields a null key rather than 0.
     */
    public Long readIdKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Stores the row id SQLite assigned back into the entity and returns it as the key.
     */
    protected Long assignId(MessageEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * _id is declared INTEGER PRIMARY KEY, so it is SQLite's row id, and the rowId greenDAO passes
     * after an insert is the entity's key.
     */
    @Override
    protected Long updateKeyAfterInsert(MessageEntity obj, long rowId) {
        return this.assignId(obj, rowId);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MessageEntity entity) {
        // The statement is reused across entities, so old bindings are cleared first. Otherwise a
        // null field here would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite chooses a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // mid is NOT NULL, and bindString rejects null with an IllegalArgumentException, so
        // getContent() must not return null.
        stmt.bindString(2, entity.getContent());
        stmt.bindLong(3, entity.getMsgType());

        // Entity getters are bound by position, not by name: fromUser fills create_time, status
        // fills read_flag and toUser fills server_data.
        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(4, fromUser);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(5, status);
        }

        String toUser = entity.getToUser();
        if (toUser != null) {
            stmt.bindString(6, toUser);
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


    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds an entity from the cursor row, starting at column offset. mid and type are read
     * without null checks because both columns are NOT NULL; every other column maps NULL to null.
     */
    public MessageEntity readMessage(Cursor cursor, int offset) {
        MessageEntity entity = new MessageEntity(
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

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return readIdKey(cursor, offset);
    }

    @Override
    protected MessageEntity readEntity(Cursor cursor, int offset) {
        return readMessage(cursor, offset);
    }

    /**
     * Refreshes the given instance in place: a fresh entity is read and each field is copied over,
     * so references held elsewhere see the new values.
     */
    @Override
    protected void readEntity(Cursor cursor, MessageEntity entity, int offset) {
        MessageEntity read = readMessage(cursor, offset);
        entity.setId(read.getId());
        entity.setContent(read.getContent());
        entity.setMsgType(read.getMsgType());
        entity.setFromUser(read.getFromUser());
        entity.setStatus(read.getStatus());
        entity.setToUser(read.getToUser());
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
     * A null entity gives a null key instead of throwing.
     */
    @Override
    protected Long getKey(MessageEntity entity) {
        return entity == null ? null : entity.getId();
    }
}
