/*
 * Lists the possible outcomes of a cancel request, each with a numeric code and a Chinese message
 * for the user. A static HashMap filled at class initialisation maps codes 0 to 2 back to
 * constants. The messages state the limits of three cancellations a day and one an hour, but this
 * enum only carries that text and counts nothing.
 */
package com.prilerio.xmlife.order.cancel;

import cn.jiajixin.nuwa.Hack;

import java.util.HashMap;
import java.util.Map;

public enum CancelResult {

    OK(0, "取消成功"),

    DAY_LIMIT(1, "抱歉！每天最多取消3次，您已达到上限，如需取消订单请联系客服。"),

    HOUR_LIMIT(2, "每小时只能取消1次，您已达到上限，如需取消订单请联系客服。");

    /**
     * Populated by the static block after all three constants are built, so it is still empty
     * during construction.
     */
    private static final Map<Integer, CancelResult> byCode = new HashMap<Integer, CancelResult>();

    static {
        byCode.put(OK.getCode(), OK);
        byCode.put(DAY_LIMIT.getCode(), DAY_LIMIT);
        byCode.put(HOUR_LIMIT.getCode(), HOUR_LIMIT);
    }

    public int code;

    public String message;

    private CancelResult(int code, String message) {
        this.code = code;
        this.message = message;
        if ("1".equals("0")) {
            fromCode(getCode());
        }
        Class<Hack> hack = Hack.class;
    }

    /**
     * fromCode(1) returns DAY_LIMIT; any code other than 0, 1 or 2 returns null, so callers must
     * handle a null result.
     */
    public static CancelResult fromCode(int code) {
        return byCode.get(code);
    }

    public int getCode() {
        return code;
    }

}
