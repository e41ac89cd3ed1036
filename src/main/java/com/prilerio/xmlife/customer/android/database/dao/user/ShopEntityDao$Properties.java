package com.prilerio.xmlife.customer.android.database.dao.user;

/**
 * Column properties of entity ShopEntity.
 */
public class ShopEntityDao$Properties {
    /**
     * The leading numbers 0 to 11 follow the column order in createTable, the cursor offsets in
     * d() and the bind indexes minus one. Only Id passes true, and its column _id is the INTEGER
     * PRIMARY KEY.
     */
    public static final d.a.a.g_2 Id = new d.a.a.g_2(0, Long.class, "id", true, "_id");
    public static final d.a.a.g_2 ShopId = new d.a.a.g_2(1, String.class, "shopId", false, "shop_id");
    public static final d.a.a.g_2 ShopJsonData = new d.a.a.g_2(2, String.class, "shopJsonData", false, "shop_json_data");
    public static final d.a.a.g_2 AddedTime = new d.a.a.g_2(3, String.class, "addedTime", false, "added_time");
    public static final d.a.a.g_2 ReserveInt1 = new d.a.a.g_2(4, Integer.class, "reserveInt1", false, "reserve_int1");
    public static final d.a.a.g_2 ReserveInt2 = new d.a.a.g_2(5, Integer.class, "reserveInt2", false, "reserve_int2");
    public static final d.a.a.g_2 ReserveLong1 = new d.a.a.g_2(6, Long.class, "reserveLong1", false, "reserve_long1");
    public static final d.a.a.g_2 ReserveLong2 = new d.a.a.g_2(7, Long.class, "reserveLong2", false, "reserve_long2");
    /**
     * These column names keep the capital S exactly as spelled in createTable.
     */
    public static final d.a.a.g_2 ReserveStr1 = new d.a.a.g_2(8, String.class, "reserveStr1", false, "reserve_Str1");
    public static final d.a.a.g_2 ReserveStr2 = new d.a.a.g_2(9, String.class, "reserveStr2", false, "reserve_Str2");
    public static final d.a.a.g_2 ReserveStr3 = new d.a.a.g_2(10, String.class, "reserveStr3", false, "reserve_Str3");
    public static final d.a.a.g_2 ReserveStr4 = new d.a.a.g_2(11, String.class, "reserveStr4", false, "reserve_Str4");
}
