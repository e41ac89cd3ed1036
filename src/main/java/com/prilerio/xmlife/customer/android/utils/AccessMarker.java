package com.prilerio.xmlife.customer.android.utils;

/**
 * Marker parameter type for the package-private constructor of {@link FastJsonConverter}.
 */
class AccessMarker {
}
