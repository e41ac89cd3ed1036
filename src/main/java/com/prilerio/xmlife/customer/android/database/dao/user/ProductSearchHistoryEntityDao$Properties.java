/*
 * Describes each column of the product_search_history table for greenDAO queries. Each Property
 * gives the field's ordinal, Java type, field name, primary-key flag and column name. The ordinals
 * equal the column positions in ProductSearchHistoryEntityDao.createTable and its cursor offsets.
 * SearchHistoryRepository filters and orders through searchName, shopType and timeStamp.
 */
package com.prilerio.xmlife.customer.android.database.dao.user;

import cn.jiajixin.nuwa.Hack;

import de.greenrobot.dao.Property;

public class ProductSearchHistoryEntityDao$Properties {
    /**
     * Only id is the primary key, and it is stored in _id.
     */
    public final static Property id = new Property(0, Long.class, "id", true, "_id");
    public final static Property searchName = new Property(1, String.class, "searchName", false, "search_name");
    public final static Property shopType = new Property(2, Integer.class, "shopType", false, "shop_type");
    /**
     * timeStamp is text, so ordering on it compares strings, not numbers.
     */
    public final static Property timeStamp = new Property(3, String.class, "timeStamp", false, "time_stamp");
    public final static Property reserveInt1 = new Property(4, Integer.class, "reserveInt1", false, "reserve_int1");
    public final static Property reserveInt2 = new Property(5, Integer.class, "reserveInt2", false, "reserve_int2");
    public final static Property reserveLong1 = new Property(6, Long.class, "reserveLong1", false, "reserve_long1");
    public final static Property reserveLong2 = new Property(7, Long.class, "reserveLong2", false, "reserve_long2");
    public final static Property reserveStr1 = new Property(8, String.class, "reserveStr1", false, "reserve_Str1");
    public final static Property reserveStr2 = new Property(9, String.class, "reserveStr2", false, "reserve_Str2");
    public final static Property reserveStr3 = new Property(10, String.class, "reserveStr3", false, "reserve_Str3");
    public final static Property reserveStr4 = new Property(11, String.class, "reserveStr4", false, "reserve_Str4");

    public ProductSearchHistoryEntityDao$Properties() {
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }
}
