/*
 * Installs tracking sinks by their runtime type: a LogRecorder goes to UserTrackReporter, a
 * NetworkRecorder to TrackingRegistry and a UMengTrackReporter to UMengTrackReporter's own setter.
 * Any other sink, including a null element, is only logged at debug level. A null array does
 * nothing, and when two sinks of the same kind are passed, the later one is installed last.
 */
package com.prilerio.xmlife.customer.android.logging;

import android.util.Log;

import com.prilerio.xmlife.tracking.TrackingRegistry;
import com.prilerio.xmlife.tracking.TrackingSink;
import com.prilerio.xmlife.tracking.UMengTrackReporter;
import com.prilerio.xmlife.tracking.UserTrackReporter;

public class RecorderDispatcher {
    public static void dispatch(TrackingSink...sinks) {
        if (sinks != null) {
            for (TrackingSink sink : sinks) {
                if (sink instanceof LogRecorder) {
                    UserTrackReporter.setSink(sink);
                } else if (sink instanceof NetworkRecorder) {
                    TrackingRegistry.setSink(sink);
                } else if (sink instanceof UMengTrackReporter) {
                    UMengTrackReporter.setSink(sink);
                } else {
                    Log.d("RecorderSupplier", "unRecognized recorder");
                }
            }
        }
    }
}
