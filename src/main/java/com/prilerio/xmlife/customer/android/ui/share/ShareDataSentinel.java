package com.prilerio.xmlife.customer.android.ui.share;

/**
 * Marker parameter type for the package-level ShareData constructor.
 */
class ShareDataSentinel {

    /**
     * ShareDataBuilder.build passes null, so instances are never needed.
     */
    ShareDataSentinel() {
    }
}
