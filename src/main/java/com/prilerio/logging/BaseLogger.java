package com.prilerio.logging;

import java.lang.reflect.Type;

/**
 * Turns objects into JSON text and back; preferences and intent extras store values with it.
 */
public interface BaseLogger {

    String serialize(Object value);

    <T> T deserialize(String text, Type type);
}
