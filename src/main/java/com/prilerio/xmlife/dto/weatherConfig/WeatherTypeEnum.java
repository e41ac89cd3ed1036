/*
 * Weather types RAIN and SNOW, each tied to a fixed integer code that serialize and deserialize
 * convert to and from.
 */
package com.prilerio.xmlife.dto.weatherConfig;

import java.util.HashMap;
import java.util.Map;

public enum WeatherTypeEnum {

    RAIN(0),
    SNOW(1);

    private static final Map<Integer, WeatherTypeEnum> codeMap =
            new HashMap<Integer, WeatherTypeEnum>();

    static {
        codeMap.put(0, WeatherTypeEnum.RAIN);
        codeMap.put(1, WeatherTypeEnum.SNOW);
    }

    public int code;

    private WeatherTypeEnum(int code) {
        this.code = code;

        if ("1".equals("0")) {
            deserialize(serialize());
        }
    }

    /**
     * Looks the value up by code; any code other than 0 or 1 returns null.
     */
    public static WeatherTypeEnum deserialize(int value) {
        return codeMap.get(value);
    }

    public int serialize() {
        return code;
    }

}
