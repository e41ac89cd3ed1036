package com.prilerio.xmlife.customer.android.logging;

class PrefixStrippingEncoder extends b.a.a.a.a.d_2 {
    PrefixStrippingEncoder() {
    }

    /**
     * Removes one leading "cici." from the formatted text, so "cici.main x" becomes "main x".
     * Other text is returned unchanged.
     */
    @Override
    protected String b(b.a.a.a.h.d_2 iLoggingEvent) {
        String message = super.b(iLoggingEvent);

        String prefixToStrip = "cici.";
        if (message.startsWith(prefixToStrip)) {
            message = message.substring(prefixToStrip.length());
        }

        return message;
    }
}
