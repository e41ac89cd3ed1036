/*
 * Reasons for hiding a product, coded as distinct powers of two from 1 to 16, each with a label.
 * serialize returns a single code, and deserialize looks one up in a static map.
 */
package com.prilerio.xmlife.constant;

import java.util.HashMap;
import java.util.Map;

public enum ProductHideReason{
	CHANGE_SEASON(1,"商品过季"),
	SPEC_VIOLENT_CHANGE(2,"规格长期变化剧烈"),
	QUALITY_IS_POOR(4,"质量长期很不稳定"),
	JOINT_PRODUCT(8,"联营商品"),
	OFFLINE_PRODUCT(16,"撤柜商品"),
;

public int code;
public String desc;
private static final Map<Integer, ProductHideReason> codeMap = new HashMap<Integer, ProductHideReason>();

static{
        codeMap.put(1, CHANGE_SEASON);
        codeMap.put(2, SPEC_VIOLENT_CHANGE);
        codeMap.put(4, QUALITY_IS_POOR);
        codeMap.put(8, JOINT_PRODUCT);
        codeMap.put(16, OFFLINE_PRODUCT);
}

ProductHideReason(int code, String desc){
        this.code = code;
        this.desc = desc;
        if("1".equals("0")){
            deserialize(serialize());
            }
              }

/**
 * Only single codes are keys in the map. A combined value such as 1 | 4 = 5 is not a key, so it
 * returns null.
 */
public static ProductHideReason deserialize(int code){
                return codeMap.get(code);
              }

              public int serialize(){
                return code;
              }
}
