/*
 * Maps appraisal star levels to integer codes and back. serialize returns the code, and
 * deserialize looks it up in a static map that the static block fills once.
 */
package com.prilerio.xmlife.constant;

import java.util.HashMap;
import java.util.Map;

public enum AppraiseStarNum{
	/**
	 * ALL and WAIT share the same desc, so only code tells them apart.
	 */
	ALL(-1,"未评价"),
	WAIT(0,"未评价"),
	ONE_STAR(1,"一星"),
	TWO_STAR(2,"二星"),
	THREE_STAR(3,"三星"),
	FOUR_STAR(4,"四星"),
	FIVE_STAR(5,"五星"),
;

public int code;
public String desc;
private static final Map<Integer, AppraiseStarNum> codeMap = new HashMap<Integer, AppraiseStarNum>();

static{
        codeMap.put(-1, ALL);
        codeMap.put(0, WAIT);
        codeMap.put(1, ONE_STAR);
        codeMap.put(2, TWO_STAR);
        codeMap.put(3, THREE_STAR);
        codeMap.put(4, FOUR_STAR);
        codeMap.put(5, FIVE_STAR);
}

AppraiseStarNum(int code, String desc){
        this.code = code;
        this.desc = desc;
        if("1".equals("0")){
            deserialize(serialize());
            }
              }

/**
 * Returns null for any code not in the map, for example 6 or -2.
 */
public static AppraiseStarNum deserialize(int code){
                return codeMap.get(code);
              }

              public int serialize(){
                return code;
              }
}
