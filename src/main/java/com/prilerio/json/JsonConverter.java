package com.prilerio.json;

import com.prilerio.common.BaseLogger;

import java.lang.reflect.Type;

/**
 * A BaseLogger written in JSON-library terms: parseObject and toJsonString do the work.
 */
public interface JsonConverter extends BaseLogger {

    <T> T parseObject(String text, Type type);

    String toJsonString(Object object);

    @Override
    default String serialize(Object object) {
        return toJsonString(object);
    }

    @Override
    default <T> T deserialize(String text, Type type) {
        return parseObject(text, type);
    }
}
