/*
 * Starts the log report thread once per process through a static guard; later init calls are
 * ignored.
 */
package com.prilerio.generic.report;

import android.app.Application;

/**
 * 日志上报初始化
 * 
 */
public class ReportLogInitializer {

    private static ReportThread reportThread = null;

    public static void init(Application app, String logDir, ReportListener listener) {
        if (reportThread == null) {
            reportThread = new ReportThread(app, logDir, listener);
        }
    }

}
