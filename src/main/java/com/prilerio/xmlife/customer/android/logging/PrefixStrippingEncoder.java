/*
 * A logcat appender that removes a leading "cici." from the tag LogcatAppender computes, so a
 * logger named "cici.net.Api" shows in logcat as "net.Api".
 */
package com.prilerio.xmlife.customer.android.logging;

import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.spi.ILoggingEvent;

class PrefixStrippingEncoder extends LogcatAppender {
    PrefixStrippingEncoder() {
    }

    @Override
    protected String getTag(ILoggingEvent iLoggingEvent) {
        String message = super.getTag(iLoggingEvent);

        String prefixToStrip = "cici.";
        if (message.startsWith(prefixToStrip)) {
            message = message.substring(prefixToStrip.length());
        }

        return message;
    }
}
