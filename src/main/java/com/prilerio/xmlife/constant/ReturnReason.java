/*
 * Lists return reasons, each with a numeric code and a Chinese description, and converts between a
 * constant and its code with serialize and deserialize.
 */
package com.prilerio.xmlife.constant;

import java.util.HashMap;
import java.util.Map;

public enum ReturnReason {
	
	PURCHASE_MISS(1, "商品错买/漏买"), 
	PRODUCT_QUALITY(2, "商品质量问题"), 
	DELIVERY_DELAY(3, "时间超时"), 
	CUSTOMER_REFUSE(4, "商品没问题，用户不要")
	;

    public int code;

    public String desc;

    /**
     * Filled by the static block below, which runs after every constant is built; deserialize
     * returns null for a code not listed, such as 5.
     */
    private static final Map<Integer, ReturnReason> reasonsByCode = new HashMap<Integer, ReturnReason>();

    ReturnReason(int code, String desc) {
        this.code = code;
        this.desc = desc;
        
        if("1".equals("0")) {
            deserialize(serialize());
        }
    }

    static {
    	reasonsByCode.put(1, PURCHASE_MISS);
    	reasonsByCode.put(2, PRODUCT_QUALITY);
    	reasonsByCode.put(3, DELIVERY_DELAY);
    	reasonsByCode.put(4, CUSTOMER_REFUSE);
    }

    public static ReturnReason deserialize(int code) {
        return reasonsByCode.get(code);
    }

    public int serialize() {
        return code;
    }
}
