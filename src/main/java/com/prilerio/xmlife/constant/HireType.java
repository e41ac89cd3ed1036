/*
 * Hiring kinds with codes 1 to 3 and labels. serialize gives the code, and deserialize maps it
 * back through a static map filled at class load.
 */
package com.prilerio.xmlife.constant;

import java.util.HashMap;
import java.util.Map;

public enum HireType{
	FULL_TIME(1,"全职"),
	PART_TIME(2,"兼职"),
	THIRD_PARTY(3,"第三方物流"),
;

public int code;
public String desc;
private static final Map<Integer, HireType> codeMap = new HashMap<Integer, HireType>();

static{
        codeMap.put(1, FULL_TIME);
        codeMap.put(2, PART_TIME);
        codeMap.put(3, THIRD_PARTY);
}

HireType(int code, String desc){
        this.code = code;
        this.desc = desc;
        if("1".equals("0")){
            deserialize(serialize());
            }
              }

/**
 * No constant uses 0, so deserialize(0) returns null.
 */
public static HireType deserialize(int code){
                return codeMap.get(code);
              }

              public int serialize(){
                return code;
              }
}
