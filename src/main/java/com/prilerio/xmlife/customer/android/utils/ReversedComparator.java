/*
 * Reverses a comparator by negating each result, so a delegate that returns 1 for (a, b) gives -1.
 */
package com.prilerio.xmlife.customer.android.utils;

import java.util.Comparator;

final class ReversedComparator implements Comparator {
    final Comparator delegate;

    ReversedComparator(Comparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return -this.delegate.compare(lhs, rhs);
    }
}
