package com.prilerio.xmlife.customer.android.database.dao.user;

import cn.jiajixin.nuwa.Hack;

import d.a.a.g_2;

/**
 * Each first argument is the column's position in cc_message and must match createTable and the
 * offsets in MessageEntityDao. The last argument is the SQL column name. Only id is passed true,
 * and it maps to _id.
 */
public class MessageEntityDao$Properties {
    public final static g_2 id = new g_2(0, Long.class, "id", true, "_id");
    public final static g_2 mId = new g_2(1, String.class, "mId", false, "mid");
    /**
     * type uses primitive int to match its NOT NULL column. The nullable columns use wrapper
     * types.
     */
    public final static g_2 type = new g_2(2, int.class, "type", false, "type");
    public final static g_2 createTime = new g_2(3, String.class, "createTime", false, "create_time");
    public final static g_2 readFlag = new g_2(4, Integer.class, "readFlag", false, "read_flag");
    public final static g_2 serverData = new g_2(5, String.class, "serverData", false, "server_data");
    public final static g_2 reserveInt1 = new g_2(6, Integer.class, "reserveInt1", false, "reserve_int1");
    public final static g_2 reserveInt2 = new g_2(7, Integer.class, "reserveInt2", false, "reserve_int2");
    public final static g_2 reserveLong1 = new g_2(8, Long.class, "reserveLong1", false, "reserve_long1");
    public final static g_2 reserveLong2 = new g_2(9, Long.class, "reserveLong2", false, "reserve_long2");
    public final static g_2 reserveStr1 = new g_2(10, String.class, "reserveStr1", false, "reserve_Str1");
    public final static g_2 reserveStr2 = new g_2(11, String.class, "reserveStr2", false, "reserve_Str2");
    public final static g_2 reserveStr3 = new g_2(12, String.class, "reserveStr3", false, "reserve_Str3");
    public final static g_2 reserveStr4 = new g_2(13, String.class, "reserveStr4", false, "reserve_Str4");

    public MessageEntityDao$Properties() {
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }
}
