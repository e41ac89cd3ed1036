/*
 * Drops null entries from arrays and checks whether an array has any elements.
 */
package com.prilerio.xmlife.customer.android.utils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    /**
     * 去除数组中的null项
     * 
     * @param array 数组
     * @return remove null value from {@code array}
     */
    public static <T> T[] removeNulls(T... array) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<T>(Arrays.asList(array));
        for (T i : array) {
            if (i == null) {
                // List.remove(null) drops only the first null, but the loop runs once per null
                // element, so every null goes; e.g. {a, null, null} leaves [a].
                list.remove(i);
            }
        }
        // Gives null rather than an empty array when nothing remains; the new array keeps the
        // input's runtime component type.
        return list.isEmpty() ? null : list.toArray((T[]) Array.newInstance(array.getClass()
                .getComponentType(), list.size()));
    }

    public static <T> boolean isNotEmpty(T[] array) {
        return array != null && array.length > 0;
    }

}
