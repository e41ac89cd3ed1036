/*
 * Pairs each goods type with an integer code from 1 to 3 and a label; fromCode resolves a code
 * through a map built once at class initialisation and returns null for other codes, such as 0.
 */
package com.prilerio.xmlife.common;

import cn.jiajixin.nuwa.Hack;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品类型
 *
 */
public enum GoodsType {

    /**
     * 日用品
     */
    COMMODITY(1, "日用品"),

    /**
     * 食品
     */
    FOOD(2, "食品"),

    /**
     * 耗材
     */
    CONSUMABLE(3, "耗材");

    public int code;

    public String label;

    private static final Map<Integer, GoodsType> byCode = new HashMap<Integer, GoodsType>();

    GoodsType(int code, String label) {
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
        // Filled after the constants exist, since enum constructors run before this map is
        // assigned.
        byCode.put(1, COMMODITY);
        byCode.put(2, FOOD);
        byCode.put(3, CONSUMABLE);
    }

    public static GoodsType fromCode(int code) {
        return byCode.get(code);
    }
}
