package com.prilerio.common;

import java.lang.reflect.Type;

/**
 * The app's JSON serializer for stored values (preferences, intent extras): object to text and
 * back.
 */
public interface BaseLogger {

    String serialize(Object object);

    <T> T deserialize(String text, Type type);
}
