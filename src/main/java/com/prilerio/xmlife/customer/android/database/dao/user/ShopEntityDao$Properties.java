package com.prilerio.xmlife.customer.android.database.dao.user;

import de.greenrobot.dao.Property;

/**
 * Column properties of entity ShopEntity.
 */
public class ShopEntityDao$Properties {
    /**
     * The leading numbers 0 to 11 follow the column order in createTable, the cursor offsets in
     * readEntity() and the bind indexes minus one. Only Id passes true, and its column _id is the
     * INTEGER PRIMARY KEY.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property ShopId = new Property(1, String.class, "shopId", false, "shop_id");
    public static final Property ShopJsonData = new Property(2, String.class, "shopJsonData", false, "shop_json_data");
    public static final Property AddedTime = new Property(3, String.class, "addedTime", false, "added_time");
    public static final Property ReserveInt1 = new Property(4, Integer.class, "reserveInt1", false, "reserve_int1");
    public static final Property ReserveInt2 = new Property(5, Integer.class, "reserveInt2", false, "reserve_int2");
    public static final Property ReserveLong1 = new Property(6, Long.class, "reserveLong1", false, "reserve_long1");
    public static final Property ReserveLong2 = new Property(7, Long.class, "reserveLong2", false, "reserve_long2");
    /**
     * These column names keep the capital S exactly as spelled in createTable.
     */
    public static final Property ReserveStr1 = new Property(8, String.class, "reserveStr1", false, "reserve_Str1");
    public static final Property ReserveStr2 = new Property(9, String.class, "reserveStr2", false, "reserve_Str2");
    public static final Property ReserveStr3 = new Property(10, String.class, "reserveStr3", false, "reserve_Str3");
    public static final Property ReserveStr4 = new Property(11, String.class, "reserveStr4", false, "reserve_Str4");
}
