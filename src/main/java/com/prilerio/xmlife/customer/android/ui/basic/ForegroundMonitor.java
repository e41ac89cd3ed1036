package com.prilerio.xmlife.customer.android.ui.basic;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activities that are in the foreground: each adds itself on resume and removes itself
 * on pause. One instance serves the whole process.
 */
public class ForegroundMonitor {

    private static final ForegroundMonitor INSTANCE = new ForegroundMonitor();

    private final List<Activity> activities = new ArrayList<Activity>();

    public static ForegroundMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }
}
