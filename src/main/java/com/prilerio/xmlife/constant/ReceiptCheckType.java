/*
 * Receipt-check categories coded 1 to 3, each with a label. serialize returns the code, and
 * deserialize maps it back through a static map.
 */
package com.prilerio.xmlife.constant;

import java.util.HashMap;
import java.util.Map;

public enum ReceiptCheckType{
	COMMODITY(1,"日用品"),
	FOOD(2,"食品"),
	CONSUMABLE(3,"耗材"),
;

public int code;
public String desc;
private static final Map<Integer, ReceiptCheckType> codeMap = new HashMap<Integer, ReceiptCheckType>();

static{
        codeMap.put(1, COMMODITY);
        codeMap.put(2, FOOD);
        codeMap.put(3, CONSUMABLE);
}

ReceiptCheckType(int code, String desc){
        this.code = code;
        this.desc = desc;
        if("1".equals("0")){
            deserialize(serialize());
            }
              }

/**
 * Code 0 or any value above 3 yields null.
 */
public static ReceiptCheckType deserialize(int code){
                return codeMap.get(code);
              }

              public int serialize(){
                return code;
              }
}
