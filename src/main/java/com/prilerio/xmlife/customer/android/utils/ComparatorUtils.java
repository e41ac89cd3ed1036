/*
 * Wraps a comparator so that sorting with it gives the opposite order.
 */
package com.prilerio.xmlife.customer.android.utils;

import java.util.Comparator;

public class ComparatorUtils {

    public static <T> Comparator<T> reversed(Comparator<T> comparator) {
        return new ReversedComparator(comparator);
    }
}
