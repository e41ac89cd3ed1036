package com.prilerio.xmlife.customer.android.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.prilerio.xmlife.customer.android.utils.StorageUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Static entry point for tagged logging. Loggers are cached per tag, and the root setup is done in
 * initFileLogging.
 */
public class AppLogger {
    private static boolean fileLoggingEnabled = false;
    private static b.a.a.a.c_2 rootLogger;
    private static final ConcurrentHashMap<String, Logger> loggerCache = new ConcurrentHashMap<>();

    public static b.a.a.a.b_2 level = b.a.a.a.b_2.k;

    /**
     * Returns the cached logger for a tag, creating and caching it on first use.
     */
    private static Logger getLogger(String tag) {
        Logger logger = loggerCache.get(tag);
        if (logger == null) {
            logger = LoggerFactory.getLogger(tag);
            loggerCache.put(tag, logger);
        }

        return logger;
    }

    /**
     * Without fileLoggingEnabled, or without external storage, the path is "logs" under the app
     * files directory. With both, a package "com.x" gives "<external root>/com.x/log/files/". The
     * directory is created if it is absent.
     */
    public static String getLogDirectory(Context context) {
        String logDirectory;
        if (fileLoggingEnabled) {
            if (StorageUtils.isExternalStorageMounted()) {
                // use external storage
                logDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/%packagename%/log/files/".replaceFirst("%packagename%", context.getPackageName());

            } else {
                File internal = new File(context.getFilesDir().getPath(), "logs");
                logDirectory = internal.getAbsolutePath();
            }
        } else {
            File internal = new File(context.getFilesDir().getPath(), "logs");
            logDirectory = internal.getAbsolutePath();
        }

        File f = new File(logDirectory);
        if (!f.exists()) {
            f.mkdirs();
        }

        return logDirectory;
    }

    /**
     * On any reflection failure the error is logged and level keeps its earlier value.
     */
    private static void initStatisticLevel() {
        try {
            // creates a custom "Statistics" level through the level class's non-public constructor
            Constructor<b.a.a.a.b_2> constructor = b.a.a.a.b_2.class.getDeclaredConstructor(int.class, String.class);
            constructor.setAccessible(true);
            level = constructor.newInstance(21000, "Statistics");
        } catch (Exception e) {
            Log.e("Logger", "initStatisticLevel", e);
        }
    }

    public static void logInfo(String tag, String msg) {

        Logger logger = getLogger(tag);
        logger.c(msg);

    }

    public static void logError(String tag, String msg, Throwable te) {

        Logger logger = getLogger(tag);
        logger.c(msg, te);

    }

    /**
     * Does nothing unless external storage is mounted, in which case rootLogger stays null and
     * logToRoot only warns.
     */
    public static void initFileLogging(Context context) {
        if (StorageUtils.isExternalStorageMounted()) {
            initStatisticLevel();

            String path = getLogDirectory(context);
            SimpleDateFormat df = new SimpleDateFormat("yy_MM_dd_HH_mm_ss", Locale.US);
            // One new file per call, named from the start time as underscore-joined two-digit
            // fields.
            File file = new File(path, df.format(new Date()) + ".log");
            b.a.a.a.d_2 context1 = (b.a.a.a.d_2) LoggerFactory.a();

            context1.d();

            b.a.a.a.b.a_2 layoutFile = new b.a.a.a.b.a_2();
            layoutFile.a(context1);

            String pattern = "%d{\"yy-MM-dd HH:mm:ss,SSS\"} [%thread] %level %logger{36} %msg%n";
            layoutFile.a(pattern);
            // Each layout is configured and f() called before it is passed to the object that uses
            // it.
            layoutFile.f();


            b.a.a.b.h_2<b.a.a.a.h.d_2> f = new b.a.a.b.h_2<>();

            f.a(context1);
            f.b(file.getAbsolutePath());
            f.a(true);
            f.a(layoutFile);
            f.f();

            b.a.a.a.b.a_2 layoutConsole = new b.a.a.a.b.a_2();
            layoutConsole.a(context1);

            String consolePattern = "[%thread] %msg%n";
            layoutConsole.a(consolePattern);
            layoutConsole.f();

            // The console encoder exists only when fileLoggingEnabled is true. Otherwise
            // rootLogger is given only f.
            PrefixStrippingEncoder consoleEncoder = null;
            if (fileLoggingEnabled) {
                consoleEncoder = new PrefixStrippingEncoder();
                consoleEncoder.a(context1);
                consoleEncoder.a(layoutConsole);
                consoleEncoder.f();
            }

            rootLogger = (b.a.a.a.c_2) LoggerFactory.getLogger("ROOT");
            rootLogger.a(f);
            if (consoleEncoder != null) {
                rootLogger.a(consoleEncoder);
            }

            if (fileLoggingEnabled) {
                rootLogger.a(b.a.a.a.b_2.l);
            } else {
                rootLogger.a(b.a.a.a.b_2.k);
            }
        }
    }

    /**
     * Builds an event at the current level, the custom one if initStatisticLevel succeeded, and
     * hands it straight to rootLogger. The cast throws ClassCastException if the cached logger is
     * of another type.
     */
    public static void logToRoot(String tag, String message) {
        if (rootLogger == null) {
            Log.w("Logger", "root has not been initialed");
            return;
        }
        b.a.a.a.h.d_2 cache = new b.a.a.a.h.h_2(tag, (b.a.a.a.c_2) getLogger(tag), level, message, null, null);

        rootLogger.a(cache);
    }

    /**
     * Same as logInfo.
     */
    public static void logMessage(String tag, String msg) {
        AppLogger.logInfo(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Logger logger = getLogger(tag);
        logger.d(msg);
    }

    public static void logWarn(String tag, String msg) {
        Logger logger = getLogger(tag);
        logger.f(msg);
    }
}
