/*
 * Pairs each list source with code 1 or 2 and a label; fromCode resolves a code through a map
 * built once at class initialisation and returns null for any other code.
 */
package com.prilerio.xmlife.common;

import cn.jiajixin.nuwa.Hack;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品列表来源 1-货架 2-搜索
 *
 */
public enum ListSource {

    /**
     * 货架
     */
    PRODUCT_CATEGORY(1, "货架"),

    /**
     * 搜索页面
     */
    SEARCH(2, "搜索");

    public int code;

    public String label;

    private static final Map<Integer, ListSource> byCode = new HashMap<Integer, ListSource>();

    ListSource(int code, String label) {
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
        byCode.put(1, PRODUCT_CATEGORY);
        byCode.put(2, SEARCH);
    }

    public static ListSource fromCode(int code) {
        return byCode.get(code);
    }
}
