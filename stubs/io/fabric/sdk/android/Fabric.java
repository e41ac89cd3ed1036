/*
 * Stand-in for Fabric (io.fabric.sdk.android.Fabric), the loader of the Crashlytics crash reporter.
 * It starts the kits that it is given; see Crashlytics for what they do on this host.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.onStart(context);
        }
    }
}
