/*
 * Converts objects to and from JSON through fastjson's JSON.toJSONString and JSON.parseObject,
 * filling BaseLogger's serialize and deserialize. The no-argument constructor is private, so
 * outside code builds it through the AccessMarker overload.
 */
package com.prilerio.xmlife.customer.android.utils;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.prilerio.common.BaseLogger;

import java.lang.reflect.Type;

/**
 * The converter uses fastjson lib.
 */
class FastJsonConverter implements BaseLogger {

    private FastJsonConverter() {
        Class<Hack> hack = Hack.class;
    }

    /**
     * AccessMarker is package-private, which limits callers to this package; the marker value
     * itself is never read.
     */
    FastJsonConverter(AccessMarker marker) {
        this();
        Class<Hack> hack = Hack.class;
    }

    @Override
    public <T> T deserialize(String text, Type type) {
        return JSON.parseObject(text, type);
    }

    @Override
    public String serialize(Object object) {
        return JSON.toJSONString(object);
    }
}
