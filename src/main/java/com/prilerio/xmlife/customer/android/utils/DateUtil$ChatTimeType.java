package com.prilerio.xmlife.customer.android.utils;

/**
 * How a chat time is shown: today, yesterday, a weekday of this week, or a plain date.
 */
public enum DateUtil$ChatTimeType {
    TODAY,
    YESTERDAY,
    WEEK,
    DEFAULT
}
