/*
 * Discards every report; the reporters fall back to it when no sink is set.
 */
package com.prilerio.xmlife.tracking;

import java.util.HashMap;

public class NoOpTrackingSink implements TrackingSink {
    @Override
    public void report(String tag, String eventId, HashMap<String, String> params) {
        // do nothing
    }
}
