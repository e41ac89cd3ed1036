/*
 * Checks through ActivityManager whether any running process of this app is at foreground
 * importance.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Facts about the running app.
 */
public class AppUtils {

    /**
     * Whether one of this app's processes is the one the user sees.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // A null process list is treated as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.startsWith(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
