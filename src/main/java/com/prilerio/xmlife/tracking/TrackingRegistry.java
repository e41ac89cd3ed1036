/*
 * Holds one static TrackingSink, which each setSink call replaces.
 */
package com.prilerio.xmlife.tracking;

public class TrackingRegistry {
    private static TrackingSink sink;

    public static void setSink(TrackingSink trackingSink) {
        sink = trackingSink;
    }
}
