package com.prilerio.xmlife.customer.android.database.dao.user;

import de.greenrobot.dao.Property;

/**
 * Column properties of entity ShoppingCartEntity.
 */
public class ShoppingCartEntityDao$Properties {
    /**
     * The leading numbers 0 to 12 follow the createTable column order, the cursor offsets in
     * readEntity() and the bind indexes minus one. Only Id passes true, and its column _id is the INTEGER
     * PRIMARY KEY.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property ProductTemplateId = new Property(1, String.class, "productTemplateId", false, "product_template_id");
    public static final Property Product = new Property(2, String.class, "product", false, "product");
    /**
     * productCount is declared Integer here, bound with bindLong and read with getInt.
     */
    public static final Property ProductCount = new Property(3, Integer.class, "productCount", false, "product_count");
    public static final Property TimeStamp = new Property(4, String.class, "timeStamp", false, "time_stamp");
    public static final Property ReserveInt1 = new Property(5, Integer.class, "reserveInt1", false, "reserve_int1");
    public static final Property ReserveInt2 = new Property(6, Integer.class, "reserveInt2", false, "reserve_int2");
    public static final Property ReserveLong1 = new Property(7, Long.class, "reserveLong1", false, "reserve_long1");
    public static final Property ReserveLong2 = new Property(8, Long.class, "reserveLong2", false, "reserve_long2");
    public static final Property ReserveStr1 = new Property(9, String.class, "reserveStr1", false, "reserve_Str1");
    public static final Property ReserveStr2 = new Property(10, String.class, "reserveStr2", false, "reserve_Str2");
    public static final Property ReserveStr3 = new Property(11, String.class, "reserveStr3", false, "reserve_Str3");
    public static final Property ReserveStr4 = new Property(12, String.class, "reserveStr4", false, "reserve_Str4");
}
