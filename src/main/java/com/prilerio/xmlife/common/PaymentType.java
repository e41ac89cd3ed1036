/*
 * Pairs each payment type with an integer code from 1 to 3 and a label; fromCode resolves a code
 * through a map built once at class initialisation and returns null for other codes, such as 0 or
 * 4.
 */
package com.prilerio.xmlife.common;

import cn.jiajixin.nuwa.Hack;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付类型
 *
 */
public enum PaymentType {

    /**
     * 正常支付
     */
    NORMAL_PAYMENT(1, "正常支付"),

    /**
     * 补齐货款
     */
    ADDITIONAL_PAYMENT(2, "补齐货款"),

    /**
     * S补齐货款
     */
    ADDITIONAL_PAYMENT_BY_SHOPPER(3, "S补齐货款");

    public int code;
    public String label;

    private static final Map<Integer, PaymentType> byCode = new HashMap<Integer, PaymentType>();

    PaymentType(int code, String label) {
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
        // Filled here, after the constants are built, because enum constructors run before this
        // static map is assigned.
        byCode.put(1, NORMAL_PAYMENT);
        byCode.put(2, ADDITIONAL_PAYMENT);
        byCode.put(3, ADDITIONAL_PAYMENT_BY_SHOPPER);
    }

    public static PaymentType fromCode(int code) {
        return byCode.get(code);
    }
}
