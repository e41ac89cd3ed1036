/*
 * Column descriptors that greenDAO uses for AnonymousShopEntity. Each Property gives the ordinal,
 * Java type, field name, a primary-key flag and the SQL column name. Ordinals 0 to 11 follow the
 * column order in createTable and the cursor offsets in the DAO. Only id is the primary key, and
 * it maps to "_id".
 */
package com.prilerio.xmlife.customer.android.database.dao.anonymous;

import de.greenrobot.dao.Property;

/**
 * Properties of entity AnonymousShopEntity.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class AnonymousShopEntityDao$Properties {
    public final static Property id = new Property(0, Long.class, "id", true, "_id");
    public final static Property shopId = new Property(1, String.class, "shopId", false, "shop_id");
    public final static Property shopJsonData = new Property(2, String.class, "shopJsonData", false, "shop_json_data");
    public final static Property addedTime = new Property(3, String.class, "addedTime", false, "added_time");
    public final static Property reserveInt1 = new Property(4, Integer.class, "reserveInt1", false, "reserve_int1");
    public final static Property reserveInt2 = new Property(5, Integer.class, "reserveInt2", false, "reserve_int2");
    public final static Property reserveLong1 = new Property(6, Long.class, "reserveLong1", false, "reserve_long1");
    public final static Property reserveLong2 = new Property(7, Long.class, "reserveLong2", false, "reserve_long2");
    /**
     * The reserve_Str columns use a capital S, as createTable does. SQLite matches column names
     * without regard to case.
     */
    public final static Property reserveStr1 = new Property(8, String.class, "reserveStr1", false, "reserve_Str1");
    public final static Property reserveStr2 = new Property(9, String.class, "reserveStr2", false, "reserve_Str2");
    public final static Property reserveStr3 = new Property(10, String.class, "reserveStr3", false, "reserve_Str3");
    public final static Property reserveStr4 = new Property(11, String.class, "reserveStr4", false, "reserve_Str4");
}
