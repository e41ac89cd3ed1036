/*
 * Gives one greenDAO Property per column: its ordinal, Java type, entity property name,
 * primary-key flag and SQL column name. Ordinal n is bind index n+1 in bindValues and cursor
 * offset+n in readEntity.
 */
package com.prilerio.xmlife.customer.android.database.dao.user;

import de.greenrobot.dao.Property;

/**
 * Columns of cc_address, in the order of AddressEntityDao.createTable. DaoConfig finds this class
 * by the DAO name plus "$Properties".
 */
public class AddressEntityDao$Properties {
    /**
     * Only ordinal 0 is marked as the primary key. readKey reads it at the row's first offset, and
     * updateKeyAfterInsert fills it from the insert's row id.
     */
    public final static Property addressId = new Property(0, Long.class, "id", true, "address_id");
    public final static Property name = new Property(1, String.class, "name", false, "name");
    public final static Property phone = new Property(2, String.class, "phone", false, "phone");
    public final static Property province = new Property(3, String.class, "province", false, "province");
    public final static Property city = new Property(4, String.class, "city", false, "city");
    public final static Property district = new Property(5, String.class, "district", false, "district");
    public final static Property street = new Property(6, String.class, "street", false, "street");
    public final static Property detailAddress = new Property(7, String.class, "detailAddress", false, "detail_address");
    public final static Property postalCode = new Property(8, String.class, "postalCode", false, "postal_code");
    public final static Property jsonData = new Property(9, String.class, "jsonData", false, "json_data");
    /**
     * The property name "tag" differs from both this field and the column time_stamp. bindValues
     * binds entity.getTag() at index 11, ordinal 10 plus one.
     */
    public final static Property timeStamp = new Property(10, String.class, "tag", false, "time_stamp");
    /**
     * The two Integer reserves are read with getInt, while the Long reserves at ordinals 13 and 14
     * are read with getLong.
     */
    public final static Property reserveInt1 = new Property(11, Integer.class, "reserveInt1", false, "reserve_int1");
    public final static Property reserveInt2 = new Property(12, Integer.class, "reserveInt2", false, "reserve_int2");
    public final static Property reserveLong1 = new Property(13, Long.class, "reserveLong1", false, "reserve_long1");
    public final static Property reserveLong2 = new Property(14, Long.class, "reserveLong2", false, "reserve_long2");
    /**
     * The capital S in reserve_Str1 through reserve_Str4 matches the spelling in createTable and
     * must be kept the same in both places.
     */
    public final static Property reserveStr1 = new Property(15, String.class, "reserveStr1", false, "reserve_Str1");
    public final static Property reserveStr2 = new Property(16, String.class, "reserveStr2", false, "reserve_Str2");
    public final static Property reserveStr3 = new Property(17, String.class, "reserveStr3", false, "reserve_Str3");
    public final static Property reserveStr4 = new Property(18, String.class, "reserveStr4", false, "reserve_Str4");
}
