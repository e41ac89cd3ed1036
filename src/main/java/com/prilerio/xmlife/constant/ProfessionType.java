/*
 * Job categories coded 1 to 6, each with a label. serialize returns the code, and deserialize maps
 * it back through a static map.
 */
package com.prilerio.xmlife.constant;

import java.util.HashMap;
import java.util.Map;

public enum ProfessionType{
	COURIER(1,"快递/物流/电商配送"),
	FOOD(2,"餐饮/送餐员"),
	SUPERMARKET(3,"超市/百货/零售"),
	HOUSEKEEPING(4,"家政/后勤"),
	SALER(5,"业务/销售"),
	OTHER(6,"其他"),
;

public int code;
public String desc;
private static final Map<Integer, ProfessionType> codeMap = new HashMap<Integer, ProfessionType>();

static{
        codeMap.put(1, COURIER);
        codeMap.put(2, FOOD);
        codeMap.put(3, SUPERMARKET);
        codeMap.put(4, HOUSEKEEPING);
        codeMap.put(5, SALER);
        codeMap.put(6, OTHER);
}

ProfessionType(int code, String desc){
        this.code = code;
        this.desc = desc;
        if("1".equals("0")){
            deserialize(serialize());
            }
              }

/**
 * Returns null outside 1 to 6. For example, 0 does not resolve to OTHER.
 */
public static ProfessionType deserialize(int code){
                return codeMap.get(code);
              }

              public int serialize(){
                return code;
              }
}
