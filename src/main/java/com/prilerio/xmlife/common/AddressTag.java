/*
 * Pairs each address tag with an integer code from 0 to 5 and a label; fromCode resolves a code
 * through a map built once at class initialisation and returns null for any other code, such as 6.
 */
package com.prilerio.xmlife.common;

import cn.jiajixin.nuwa.Hack;

import java.util.HashMap;
import java.util.Map;

/**
 *收货地址标签 1代表家 2代表学校 3代表公司
 *
 */
public enum AddressTag {

    DEFAULT(0, "无"),

    HOME(1, "家"),

    SCHOOL(2, "学校"),

    COMPANY(3, "公司"),

    RELATIVES(4, "亲人"),

    FRIENDS(5, "朋友");

    public int code;

    public String label;

    private static final Map<Integer, AddressTag> byCode = new HashMap<Integer, AddressTag>();

    AddressTag(int code, String label) {
        this.code = code;
        this.label = label;
        if ("1".equals("0")) {
            fromCode(getCode());
        }
        // Reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public int getCode() {
        return this.code;
    }

    static {
        // Filled here, after every constant exists, because enum constructors run before this
        // static map is assigned.
        byCode.put(0, DEFAULT);
        byCode.put(1, HOME);
        byCode.put(2, SCHOOL);
        byCode.put(3, COMPANY);
        byCode.put(4, RELATIVES);
        byCode.put(5, FRIENDS);
    }

    public static AddressTag fromCode(int code) {
        return byCode.get(code);
    }
}
