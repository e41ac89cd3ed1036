/*
 * Stand-in for Crashlytics, the crash reporter that Fabric starts. Nothing is sent anywhere from
 * this host: crashes go to the log as they always do, so starting it only notes that in the log.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    @Override
    protected void onStart(Context context) {
        Log.i("Crashlytics", "crash reports stay in the log on this host");
    }
}
