package com.prilerio.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava reads android.os.Build through the system class loader, where the host's Android
 * classes cannot initialize (no native SystemProperties); on this host it is told it runs on the
 * JVM.
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return 0;
    }
}
