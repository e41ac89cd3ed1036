/*
 * Receives a tag, an event id and string parameters for each tracking report.
 */
package com.prilerio.xmlife.tracking;

import java.util.HashMap;

public interface TrackingSink {
    public void report(String tag, String eventId, HashMap<String, String> params);
}
