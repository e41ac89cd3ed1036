/*
 * Describes each column of the cc_message table for greenDAO queries. Each Property gives the
 * field's ordinal, Java type, field name, primary-key flag and column name. The ordinals match the
 * column order in MessageEntityDao.createTable and the cursor offsets read in readMessage. Queries
 * such as MessageRepository's createTime filter and ordering resolve to these columns.
 */
package com.prilerio.xmlife.customer.android.database.dao.user;

import cn.jiajixin.nuwa.Hack;

import de.greenrobot.dao.Property;

public class MessageEntityDao$Properties {
    /**
     * Only id is the primary key; it maps to the _id column, which SQLite uses as the row id.
     */
    public final static Property id = new Property(0, Long.class, "id", true, "_id");
    public final static Property mId = new Property(1, String.class, "mId", false, "mid");
    public final static Property type = new Property(2, int.class, "type", false, "type");
    public final static Property createTime = new Property(3, String.class, "createTime", false, "create_time");
    public final static Property readFlag = new Property(4, Integer.class, "readFlag", false, "read_flag");
    public final static Property serverData = new Property(5, String.class, "serverData", false, "server_data");
    public final static Property reserveInt1 = new Property(6, Integer.class, "reserveInt1", false, "reserve_int1");
    public final static Property reserveInt2 = new Property(7, Integer.class, "reserveInt2", false, "reserve_int2");
    public final static Property reserveLong1 = new Property(8, Long.class, "reserveLong1", false, "reserve_long1");
    public final static Property reserveLong2 = new Property(9, Long.class, "reserveLong2", false, "reserve_long2");
    public final static Property reserveStr1 = new Property(10, String.class, "reserveStr1", false, "reserve_Str1");
    public final static Property reserveStr2 = new Property(11, String.class, "reserveStr2", false, "reserve_Str2");
    public final static Property reserveStr3 = new Property(12, String.class, "reserveStr3", false, "reserve_Str3");
    public final static Property reserveStr4 = new Property(13, String.class, "reserveStr4", false, "reserve_Str4");

    public MessageEntityDao$Properties() {
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }
}
