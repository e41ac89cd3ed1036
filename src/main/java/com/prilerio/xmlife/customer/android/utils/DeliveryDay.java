package com.prilerio.xmlife.customer.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * How a delivery time is shown for its day: a time today is shown as its hour and minute ("15:00").
 */
public enum DeliveryDay {
    TODAY("HH:mm");

    private final String pattern;

    DeliveryDay(String pattern) {
        this.pattern = pattern;
    }

    public String format(long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
