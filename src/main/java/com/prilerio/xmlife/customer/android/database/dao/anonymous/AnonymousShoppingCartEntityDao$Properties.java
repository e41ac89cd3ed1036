/*
 * Describes each column of the shopping_cart table to greenDAO as a Property constant. Each
 * constant holds the column's position, Java type, entity field name, primary-key flag and SQL
 * column name. Queries use these constants to name columns, and each position must match the
 * column order in the DAO's createTable, bindValues and readEntity.
 */
package com.prilerio.xmlife.customer.android.database.dao.anonymous;

/**
 * Properties of entity AnonymousShoppingCartEntity.
 */
public class AnonymousShoppingCartEntityDao$Properties {

    /**
     * Ordinal 0 is the only constant with the primary-key flag set; it names the long _id column
     * that the DAO's readKey and getKey deal with.
     */
    public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
    public final static de.greenrobot.dao.Property ProductTemplateId = new de.greenrobot.dao.Property(1, String.class, "productTemplateId", false, "product_template_id");
    public final static de.greenrobot.dao.Property Product = new de.greenrobot.dao.Property(2, String.class, "product", false, "product");
    public final static de.greenrobot.dao.Property ProductCount = new de.greenrobot.dao.Property(3, Integer.class, "productCount", false, "product_count");
    public final static de.greenrobot.dao.Property TimeStamp = new de.greenrobot.dao.Property(4, String.class, "timeStamp", false, "time_stamp");
    /**
     * Positions 5 through 12 are the reserve columns; Java Integer and Long both land in SQLite
     * INTEGER columns and String in TEXT.
     */
    public final static de.greenrobot.dao.Property ReserveInt1 = new de.greenrobot.dao.Property(5, Integer.class, "reserveInt1", false, "reserve_int1");
    public final static de.greenrobot.dao.Property ReserveInt2 = new de.greenrobot.dao.Property(6, Integer.class, "reserveInt2", false, "reserve_int2");
    public final static de.greenrobot.dao.Property ReserveLong1 = new de.greenrobot.dao.Property(7, Long.class, "reserveLong1", false, "reserve_long1");
    public final static de.greenrobot.dao.Property ReserveLong2 = new de.greenrobot.dao.Property(8, Long.class, "reserveLong2", false, "reserve_long2");
    public final static de.greenrobot.dao.Property ReserveStr1 = new de.greenrobot.dao.Property(9, String.class, "reserveStr1", false, "reserve_Str1");
    public final static de.greenrobot.dao.Property ReserveStr2 = new de.greenrobot.dao.Property(10, String.class, "reserveStr2", false, "reserve_Str2");
    public final static de.greenrobot.dao.Property ReserveStr3 = new de.greenrobot.dao.Property(11, String.class, "reserveStr3", false, "reserve_Str3");
    public final static de.greenrobot.dao.Property ReserveStr4 = new de.greenrobot.dao.Property(12, String.class, "reserveStr4", false, "reserve_Str4");
}
