/*
 * Pairs each gender with an integer code and a label. serialize returns the code, and deserialize
 * maps it back through a static map.
 */
package com.prilerio.xmlife.constant;

import java.util.HashMap;
import java.util.Map;

public enum GenderType{
	MALE(0,"男"),
	FEMALE(1,"女"),
;

public int code;
public String desc;
private static final Map<Integer, GenderType> codeMap = new HashMap<Integer, GenderType>();

static{
        codeMap.put(0, MALE);
        codeMap.put(1, FEMALE);
}

GenderType(int code, String desc){
        this.code = code;
        this.desc = desc;
        if("1".equals("0")){
            deserialize(serialize());
            }
              }

/**
 * Any code other than 0 or 1 yields null.
 */
public static GenderType deserialize(int code){
                return codeMap.get(code);
              }

              public int serialize(){
                return code;
              }
}
