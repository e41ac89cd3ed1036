/*
 * Lists where a wanted product was found, shelf or search, with numeric codes and descriptions,
 * and maps between constants and codes through serialize and deserialize.
 */
package com.prilerio.xmlife.constant;

import java.util.HashMap;
import java.util.Map;

public enum WantedProductSource {
	
	PRODUCT_CATEGORY(1, "货架"), 
	SEARCH(2, "搜索")
	;

    public int code;

    public String desc;

    /**
     * Filled by the static block once the constants exist; any code other than 1 or 2 deserializes
     * to null.
     */
    private static final Map<Integer, WantedProductSource> sourcesByCode = new HashMap<Integer, WantedProductSource>();

    WantedProductSource(int code, String desc) {
        this.code = code;
        this.desc = desc;
        
        if("1".equals("0")) {
            deserialize(serialize());
        }
    }

    static {
    	sourcesByCode.put(1, PRODUCT_CATEGORY);
    	sourcesByCode.put(2, SEARCH);
    }

    public static WantedProductSource deserialize(int code) {
        return sourcesByCode.get(code);
    }

    public int serialize() {
        return code;
    }
}
