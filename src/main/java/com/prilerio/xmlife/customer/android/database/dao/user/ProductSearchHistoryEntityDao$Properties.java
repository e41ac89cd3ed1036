package com.prilerio.xmlife.customer.android.database.dao.user;

import cn.jiajixin.nuwa.Hack;

import d.a.a.g_2;

/**
 * Each first argument is the column's position in product_search_history and must match
 * createTable and the offsets in ProductSearchHistoryEntityDao. The last argument is the SQL
 * column name. Only id is passed true.
 */
public class ProductSearchHistoryEntityDao$Properties {
    public final static g_2 id = new g_2(0, Long.class, "id", true, "_id");
    public final static g_2 searchName = new g_2(1, String.class, "searchName", false, "search_name");
    /**
     * shopType uses Integer because its column allows null.
     */
    public final static g_2 shopType = new g_2(2, Integer.class, "shopType", false, "shop_type");
    public final static g_2 timeStamp = new g_2(3, String.class, "timeStamp", false, "time_stamp");
    public final static g_2 reserveInt1 = new g_2(4, Integer.class, "reserveInt1", false, "reserve_int1");
    public final static g_2 reserveInt2 = new g_2(5, Integer.class, "reserveInt2", false, "reserve_int2");
    public final static g_2 reserveLong1 = new g_2(6, Long.class, "reserveLong1", false, "reserve_long1");
    public final static g_2 reserveLong2 = new g_2(7, Long.class, "reserveLong2", false, "reserve_long2");
    public final static g_2 reserveStr1 = new g_2(8, String.class, "reserveStr1", false, "reserve_Str1");
    public final static g_2 reserveStr2 = new g_2(9, String.class, "reserveStr2", false, "reserve_Str2");
    public final static g_2 reserveStr3 = new g_2(10, String.class, "reserveStr3", false, "reserve_Str3");
    public final static g_2 reserveStr4 = new g_2(11, String.class, "reserveStr4", false, "reserve_Str4");

    public ProductSearchHistoryEntityDao$Properties() {
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }
}
