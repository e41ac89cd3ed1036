/*
 * Penalty actions coded 0 to 3, each with a label. serialize returns the code, and deserialize
 * maps it back through a static map.
 */
package com.prilerio.xmlife.constant;

import java.util.HashMap;
import java.util.Map;

public enum PunishType{
	NOTIFICATION(0,"通知"),
	STOP_ACCEPT_DEAL(1,"停单"),
	DISABLE(2,"禁用"),
	RECOVER_ACCEPT_DEAL(3,"恢复接单"),
;

public int code;
public String desc;
private static final Map<Integer, PunishType> codeMap = new HashMap<Integer, PunishType>();

static{
        codeMap.put(0, NOTIFICATION);
        codeMap.put(1, STOP_ACCEPT_DEAL);
        codeMap.put(2, DISABLE);
        codeMap.put(3, RECOVER_ACCEPT_DEAL);
}

PunishType(int code, String desc){
        this.code = code;
        this.desc = desc;
        if("1".equals("0")){
            deserialize(serialize());
            }
              }

/**
 * Unknown codes such as 4 or -1 give null.
 */
public static PunishType deserialize(int code){
                return codeMap.get(code);
              }

              public int serialize(){
                return code;
              }
}
