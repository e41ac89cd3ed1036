/*
 * Describes each column of the product_search_history table to greenDAO as a Property constant.
 * Each constant holds the column's position, Java type, field name, primary-key flag and SQL
 * column name. The positions 0 to 11 must match the column order used by the DAO's createTable,
 * bindValues and readEntity.
 */
package com.prilerio.xmlife.customer.android.database.dao.anonymous;

/**
 * Properties of entity ProductSearchHistoryEntity.
 */
public class ProductSearchHistoryEntityDao$Properties {

    /**
     * The only constant with the primary-key flag set; it names the _id column that the DAO's
     * readKey and getKey handle.
     */
    public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
    public final static de.greenrobot.dao.Property SearchName = new de.greenrobot.dao.Property(1, String.class, "searchName", false, "search_name");
    /**
     * shopType is a Java Integer kept in an INTEGER column and, like every non-key column here,
     * may be null.
     */
    public final static de.greenrobot.dao.Property ShopType = new de.greenrobot.dao.Property(2, Integer.class, "shopType", false, "shop_type");
    public final static de.greenrobot.dao.Property TimeStamp = new de.greenrobot.dao.Property(3, String.class, "timeStamp", false, "time_stamp");
    public final static de.greenrobot.dao.Property ReserveInt1 = new de.greenrobot.dao.Property(4, Integer.class, "reserveInt1", false, "reserve_int1");
    public final static de.greenrobot.dao.Property ReserveInt2 = new de.greenrobot.dao.Property(5, Integer.class, "reserveInt2", false, "reserve_int2");
    public final static de.greenrobot.dao.Property ReserveLong1 = new de.greenrobot.dao.Property(6, Long.class, "reserveLong1", false, "reserve_long1");
    public final static de.greenrobot.dao.Property ReserveLong2 = new de.greenrobot.dao.Property(7, Long.class, "reserveLong2", false, "reserve_long2");
    public final static de.greenrobot.dao.Property ReserveStr1 = new de.greenrobot.dao.Property(8, String.class, "reserveStr1", false, "reserve_Str1");
    public final static de.greenrobot.dao.Property ReserveStr2 = new de.greenrobot.dao.Property(9, String.class, "reserveStr2", false, "reserve_Str2");
    public final static de.greenrobot.dao.Property ReserveStr3 = new de.greenrobot.dao.Property(10, String.class, "reserveStr3", false, "reserve_Str3");
    public final static de.greenrobot.dao.Property ReserveStr4 = new de.greenrobot.dao.Property(11, String.class, "reserveStr4", false, "reserve_Str4");
}
