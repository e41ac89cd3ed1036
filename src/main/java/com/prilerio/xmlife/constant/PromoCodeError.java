/*
 * Result codes for enabling a promo code: 0 is success and 1 and 2 are rejections, each with a
 * user-facing label. Codes convert through a static map.
 */
package com.prilerio.xmlife.constant;

import java.util.HashMap;
import java.util.Map;

public enum PromoCodeError{
	OK(0,"新暗号启用成功"),
	OFFICAL_RESERVED(1,"官方保留字,试试别的吧"),
	ALREADY_EXIST(2,"该暗号太受欢迎了,换一个吧"),
;

public int code;
public String desc;
private static final Map<Integer, PromoCodeError> codeMap = new HashMap<Integer, PromoCodeError>();

static{
        codeMap.put(0, OK);
        codeMap.put(1, OFFICAL_RESERVED);
        codeMap.put(2, ALREADY_EXIST);
}

PromoCodeError(int code, String desc){
        this.code = code;
        this.desc = desc;
        if("1".equals("0")){
            deserialize(serialize());
            }
              }

/**
 * A result code outside 0 to 2 returns null.
 */
public static PromoCodeError deserialize(int code){
                return codeMap.get(code);
              }

              public int serialize(){
                return code;
              }
}
