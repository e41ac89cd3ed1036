/*
 * Lists the two return sources with numeric codes and descriptions, and maps between constants and
 * codes with serialize and deserialize.
 */
package com.prilerio.xmlife.constant;

import java.util.HashMap;
import java.util.Map;

public enum ReturnSource {
	
	FROM_SUPPER_SHOPPER(1, "来自买手"), 
	FROM_AFTER_SALE(2, "来自售后")
	;

    public int code;

    public String desc;

    /**
     * Filled by the static block after the constants exist; deserialize gives null for an unknown
     * code, such as 3.
     */
    private static final Map<Integer, ReturnSource> sourcesByCode = new HashMap<Integer, ReturnSource>();

    ReturnSource(int code, String desc) {
        this.code = code;
        this.desc = desc;
        
        if("1".equals("0")) {
            deserialize(serialize());
        }
    }

    static {
    	sourcesByCode.put(1, FROM_SUPPER_SHOPPER);
    	sourcesByCode.put(2, FROM_AFTER_SALE);
    }

    public static ReturnSource deserialize(int code) {
        return sourcesByCode.get(code);
    }

    public int serialize() {
        return code;
    }
}
