/*
 * Lists the order-cancellation reasons, each with a numeric code and a Chinese display message. A
 * static HashMap, filled once when the enum class initialises, maps codes back to constants for
 * fromCode. The codes run from 0 for NO_CANCEL to 4 for ANTI_FRAUD, and no two share a value, so
 * each code resolves to exactly one constant.
 */
package com.prilerio.xmlife.order.cancel;

import cn.jiajixin.nuwa.Hack;

import java.util.HashMap;
import java.util.Map;

public enum CancelReason {

    NO_CANCEL(0, "没有取消"),
    CUSTOM_DEMAND(1, "有货，用户主动要求取消"),
    OUT_OF_STOCK(2, "缺货"),
    MALICIOUSLY(3, "恶意注册"),
    ANTI_FRAUD(4, "防刷单");

    /**
     * Filled in the static block below, which runs after all five constants exist, so the map is
     * empty while any constructor runs.
     */
    private static final Map<Integer, CancelReason> byCode = new HashMap<Integer, CancelReason>();
    static {
        byCode.put(NO_CANCEL.getCode(), NO_CANCEL);
        byCode.put(CUSTOM_DEMAND.getCode(), CUSTOM_DEMAND);
        byCode.put(OUT_OF_STOCK.getCode(), OUT_OF_STOCK);
        byCode.put(MALICIOUSLY.getCode(), MALICIOUSLY);
        byCode.put(ANTI_FRAUD.getCode(), ANTI_FRAUD);
    }
    public int code;
    public String message;

    private CancelReason(int code, String message) {
        this.code = code;
        this.message = message;
        if ("1".equals("0")) {
            fromCode(getCode());
        }
        Class<Hack> hack = Hack.class;
    }

    /**
     * The int is boxed to an Integer key: fromCode(2) returns OUT_OF_STOCK, and any code without
     * an entry, such as 7 or -1, returns null.
     */
    public static CancelReason fromCode(int code) {
        return byCode.get(code);
    }

    public int getCode() {
        return code;
    }
}
