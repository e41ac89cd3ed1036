/*
 * Maps address entities to rows of cc_address for greenDAO's AbstractDao, which calls the
 * overridden hooks. createTable and dropTable manage the schema. bindValues fills an insert or
 * update statement, readKey and readEntity rebuild from a cursor row, and updateKeyAfterInsert
 * stores the new row id as the id. Column order in createTable, bind index i+1, cursor offset+i
 * and Property ordinal i all name the same column, so adding or moving a column means changing all
 * four together.
 */
package com.prilerio.xmlife.customer.android.database.dao.user;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Maps AddressEntity to cc_address. The address id is the key; the entity's tag is kept as
 * time_stamp. Column order, bind indexes and cursor offsets follow AddressEntityDao$Properties.
 */
public class AddressEntityDao extends AbstractDao<AddressEntity, Long> {

    public static final String TABLENAME = "cc_address";

    public AddressEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists the statement gains IF NOT EXISTS and is harmless on a database that
     * already has the table. Without it, a second call fails with an SQL error.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // address_id is declared INTEGER PRIMARY KEY, so SQLite treats it as the rowid and assigns
        // one when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "'cc_address' (" +
                "'address_id' INTEGER PRIMARY KEY," +
                "'name' TEXT," +
                "'phone' TEXT," +
                "'province' TEXT," +
                "'city' TEXT," +
                "'district' TEXT," +
                "'street' TEXT," +
                "'detail_address' TEXT," +
                "'postal_code' TEXT," +
                "'json_data' TEXT," +
                "'time_stamp' TEXT," +
                "'reserve_int1' INTEGER," +
                "'reserve_int2' INTEGER," +
                "'reserve_long1' INTEGER," +
                "'reserve_long2' INTEGER," +
                "'reserve_Str1' TEXT," +
                "'reserve_Str2' TEXT," +
                "'reserve_Str3' TEXT," +
                "'reserve_Str4' TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent throws.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'cc_address'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AddressEntity entity) {
        // Null fields are skipped rather than bound, so old bindings must be cleared first.
        // Otherwise a reused statement would carry the previous entity's value into a column that
        // is now null.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, which means NULL, and SQLite then picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(4, province);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(6, district);
        }
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(7, street);
        }
        String detailAddress = entity.getDetailAddress();
        if (detailAddress != null) {
            stmt.bindString(8, detailAddress);
        }
        String postalCode = entity.getPostalCode();
        if (postalCode != null) {
            stmt.bindString(9, postalCode);
        }
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(10, jsonData);
        }
        String tag = entity.getTag();
        if (tag != null) {
            // The tag goes to index 11, the time_stamp column.
            stmt.bindString(11, tag);
        }
        Integer reserveInt1 = entity.getReserveInt1();
        if (reserveInt1 != null) {
            // Integer values are widened to long, since SQLiteStatement has no int binder.
            stmt.bindLong(12, reserveInt1);
        }
        Integer reserveInt2 = entity.getReserveInt2();
        if (reserveInt2 != null) {
            stmt.bindLong(13, reserveInt2);
        }
        Long reserveLong1 = entity.getReserveLong1();
        if (reserveLong1 != null) {
            stmt.bindLong(14, reserveLong1);
        }
        Long reserveLong2 = entity.getReserveLong2();
        if (reserveLong2 != null) {
            stmt.bindLong(15, reserveLong2);
        }
        String reserveStr1 = entity.getReserveStr1();
        if (reserveStr1 != null) {
            stmt.bindString(16, reserveStr1);
        }
        String reserveStr2 = entity.getReserveStr2();
        if (reserveStr2 != null) {
            stmt.bindString(17, reserveStr2);
        }
        String reserveStr3 = entity.getReserveStr3();
        if (reserveStr3 != null) {
            stmt.bindString(18, reserveStr3);
        }
        String reserveStr4 = entity.getReserveStr4();
        if (reserveStr4 != null) {
            stmt.bindString(19, reserveStr4);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset points at address_id, the first column of this entity within the cursor row.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected AddressEntity readEntity(Cursor cursor, int offset) {
        // The isNull checks keep SQL NULL as Java null, where getLong or getInt would give 0.
        // Arguments follow the column order: offset+0 is address_id and offset+18 is reserve_Str4.
        // A nonzero offset reads this entity from a wider joined row.
        return new AddressEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    @Override
    protected void readEntity(Cursor cursor, AddressEntity entity, int offset) {
        // Builds a temporary entity and copies every field across, so every column, null included,
        // overwrites what the passed entity held.
        AddressEntity read = readEntity(cursor, offset);
        entity.setId(read.getId());
        entity.setName(read.getName());
        entity.setPhone(read.getPhone());
        entity.setProvince(read.getProvince());
        entity.setCity(read.getCity());
        entity.setDistrict(read.getDistrict());
        entity.setStreet(read.getStreet());
        entity.setDetailAddress(read.getDetailAddress());
        entity.setPostalCode(read.getPostalCode());
        entity.setJsonData(read.getJsonData());
        entity.setTag(read.getTag());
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
    protected Long updateKeyAfterInsert(AddressEntity entity, long rowId) {
        // Because address_id is the rowid, the row id from the insert is exactly the new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(AddressEntity entity) {
        // A null entity yields a null key instead of throwing.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True tells greenDAO that an existing entity can be refilled in place through the
        // three-argument readEntity.
        return true;
    }
}
