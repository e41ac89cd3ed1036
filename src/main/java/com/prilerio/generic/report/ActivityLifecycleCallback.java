/*
 * Hooks the report thread into activity lifecycle events. Only a pause does anything: it asks the
 * shared ReportThread to schedule its upload, while the other callbacks are left empty.
 */
package com.prilerio.generic.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Schedules a log upload (after the configured interval) whenever a screen is left.
 */
class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    final ReportThread reportThread;

    ActivityLifecycleCallback(ReportThread reportThread) {
        this.reportThread = reportThread;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Runs on every pause, so moving between screens calls it repeatedly; how repeated calls
        // combine is up to ReportThread.
        reportThread.scheduleWithInterval();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
