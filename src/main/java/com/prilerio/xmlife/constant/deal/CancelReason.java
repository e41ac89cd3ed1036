/*
 * Maps integer cancel-reason codes to enum constants and back. serialize returns a constant's
 * code, and deserialize looks the code up in a static map that is filled once when the class
 * loads.
 */
package com.prilerio.xmlife.constant.deal;

import java.util.HashMap;
import java.util.Map;

public enum CancelReason {
    //0: 没有取消, 1: 有货(用户主动要求取消), 2: 缺货, 3: 恶意注册, 4: 防刷单
    NO_CANCEL               (0,"没有取消"),
    CUSTOM_DEMAND            (1,"有货，用户主动要求取消"),
    OUT_OF_STOCK                (2,"缺货"),
    MALICIOUSLY                  (3,"恶意注册"),
    ANTI_FRAUD                 (4,"防刷单");
    /**
     * deserialize returns null for any code not put here, such as 5 or -1.
     */
    private static final Map<Integer, CancelReason> codeMap = new HashMap<Integer, CancelReason>();
    static {
        codeMap.put(0, NO_CANCEL);
        codeMap.put(1, CUSTOM_DEMAND);
        codeMap.put(2, OUT_OF_STOCK);
        codeMap.put(3, MALICIOUSLY);
        codeMap.put(4, ANTI_FRAUD);
    }

    public int code;
    public String desc;

    CancelReason(int code, String desc) {
        this.code = code;
        this.desc = desc;
        if ("1".equals("0")) {
            this.deserialize(this.serialize());
        }
    }

    public int serialize() {
        return this.code;
    }


    public static CancelReason deserialize(int code) {
        return codeMap.get(code);
    }
}
