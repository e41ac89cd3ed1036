/*
 * Writes each tracking report to the root logger under the group tag as a JSON object of the tags;
 * page is not included.
 */
package com.prilerio.xmlife.customer.android.logging;

import com.prilerio.xmlife.tracking.TrackingSink;

import java.util.HashMap;

import org.json.JSONObject;

public class LogRecorder implements TrackingSink{

    @Override
    public void report(String group, String page, HashMap<String, String> tags){
        AppLogger.logToRoot(group, new JSONObject(tags).toString());
    }
}
