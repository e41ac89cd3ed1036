/*
 * Payment kinds coded 1 to 3, each with a label. serialize returns the code, and deserialize
 * reverses it through a static map built in the static block.
 */
package com.prilerio.xmlife.constant;

import java.util.HashMap;
import java.util.Map;

public enum PaymentType{
	NORMAL_PAYMENT(1,"正常支付"),
	ADDITIONAL_PAYMENT(2,"补齐货款"),
	ADDITIONAL_PAYMENT_BY_SHOPPER(3,"S补齐货款"),
;

public int code;
public String desc;
private static final Map<Integer, PaymentType> codeMap = new HashMap<Integer, PaymentType>();

static{
        codeMap.put(1, NORMAL_PAYMENT);
        codeMap.put(2, ADDITIONAL_PAYMENT);
        codeMap.put(3, ADDITIONAL_PAYMENT_BY_SHOPPER);
}

PaymentType(int code, String desc){
        this.code = code;
        this.desc = desc;
        if("1".equals("0")){
            deserialize(serialize());
            }
              }

/**
 * An unmapped code such as 0 or 4 returns null, so callers must check before use.
 */
public static PaymentType deserialize(int code){
                return codeMap.get(code);
              }

              public int serialize(){
                return code;
              }
}
