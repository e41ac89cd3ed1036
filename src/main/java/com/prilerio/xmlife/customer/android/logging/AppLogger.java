/*
 * Static logging front end over SLF4J with logback. Tagged calls go to cached SLF4J loggers.
 * initFileLogging, when external storage is mounted, resets the logback context and gives the root
 * logger a file appender named by time, plus a logcat appender only when fileLoggingEnabled is
 * set. logToRoot feeds events straight to the root appenders, so it needs initFileLogging to have
 * run first. getLogDirectory picks the log folder and creates it on demand.
 */
package com.prilerio.xmlife.customer.android.logging;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.core.FileAppender;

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

public class AppLogger {
    /**
     * When true it selects external-storage logs, an extra logcat appender and DEBUG level; when
     * false, internal storage, the file appender only and INFO.
     */
    private static boolean fileLoggingEnabled = false;
    /**
     * Null until initFileLogging configures logback; logToRoot checks it.
     */
    private static ch.qos.logback.classic.Logger rootLogger;
    /**
     * One SLF4J logger per tag, filled lazily by getLogger.
     */
    private static final ConcurrentHashMap<String, Logger> loggerCache = new ConcurrentHashMap<>();

    /**
     * Level stamped on logToRoot events; INFO unless initStatisticLevel replaces it.
     */
    public static Level level = Level.INFO;

    private static Logger getLogger(String tag) {
        // LoggerFactory is consulted only on a cache miss.
        Logger logger = loggerCache.get(tag);
        if (logger == null) {
            logger = LoggerFactory.getLogger(tag);
            loggerCache.put(tag, logger);
        }

        return logger;
    }

    public static String getLogDirectory(Context context) {
        String logDirectory;
        if (fileLoggingEnabled) {
            // The external path ends in the package name plus "/log/files/"; every other case uses
            // "logs" under the app's files directory.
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

    private static void initStatisticLevel() {
        try {
            // creates a custom "Statistics" level through the level class's non-public constructor
            Constructor<Level> constructor = Level.class.getDeclaredConstructor(int.class, String.class);
            constructor.setAccessible(true);
            // On any reflection failure the error goes to logcat and level keeps its previous
            // value.
            level = constructor.newInstance(21000, "Statistics");
        } catch (Exception e) {
            Log.e("Logger", "initStatisticLevel", e);
        }
    }

    public static void logInfo(String tag, String msg) {

        Logger logger = getLogger(tag);
        logger.info(msg);

    }

    public static void logError(String tag, String msg, Throwable te) {

        Logger logger = getLogger(tag);
        logger.error(msg, te);

    }

    /**
     * All setup, including the custom level, happens only when external storage is mounted;
     * otherwise rootLogger stays null and logToRoot only warns.
     */
    public static void initFileLogging(Context context) {
        if (StorageUtils.isExternalStorageMounted()) {
            initStatisticLevel();

            String path = getLogDirectory(context);
            SimpleDateFormat df = new SimpleDateFormat("yy_MM_dd_HH_mm_ss", Locale.US);
            // A new file name is made on each call from the current time to the second, in
            // Locale.US digits; append mode extends an existing file only if its name matches.
            File file = new File(path, df.format(new Date()) + ".log");
            LoggerContext context1 = (LoggerContext) LoggerFactory.getILoggerFactory();

            // reset() removes the appenders and levels from earlier configuration, so only the
            // appenders added below remain.
            context1.reset();

            PatternLayoutEncoder layoutFile = new PatternLayoutEncoder();
            layoutFile.setContext(context1);

            String pattern = "%d{\"yy-MM-dd HH:mm:ss,SSS\"} [%thread] %level %logger{36} %msg%n";
            layoutFile.setPattern(pattern);
            // Each layout is configured and start() called before it is passed to the object that uses
            // it.
            layoutFile.start();


            FileAppender<ILoggingEvent> f = new FileAppender<>();

            f.setContext(context1);
            f.setFile(file.getAbsolutePath());
            f.setAppend(true);
            f.setEncoder(layoutFile);
            // start() opens the file, so it must come after setFile and setEncoder.
            f.start();

            PatternLayoutEncoder layoutConsole = new PatternLayoutEncoder();
            layoutConsole.setContext(context1);

            String consolePattern = "[%thread] %msg%n";
            layoutConsole.setPattern(consolePattern);
            layoutConsole.start();

            // The console encoder exists only when fileLoggingEnabled is true. Otherwise
            // rootLogger is given only the file appender.
            PrefixStrippingEncoder consoleEncoder = null;
            if (fileLoggingEnabled) {
                consoleEncoder = new PrefixStrippingEncoder();
                consoleEncoder.setContext(context1);
                consoleEncoder.setEncoder(layoutConsole);
                consoleEncoder.start();
            }

            // "ROOT" is the root logger's name, so every tagged logger inherits these appenders.
            rootLogger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger("ROOT");
            rootLogger.addAppender(f);
            if (consoleEncoder != null) {
                rootLogger.addAppender(consoleEncoder);
            }

            // DEBUG lets logDebug output through only in the fileLoggingEnabled setup; at INFO,
            // debug calls are filtered.
            if (fileLoggingEnabled) {
                rootLogger.setLevel(Level.DEBUG);
            } else {
                rootLogger.setLevel(Level.INFO);
            }
        }
    }

    /**
     * Builds the event by hand and calls the root appenders directly, skipping the level check, so
     * the message is written at whatever level the root has.
     */
    public static void logToRoot(String tag, String message) {
        if (rootLogger == null) {
            Log.w("Logger", "root has not been initialed");
            return;
        }
        // The cast needs logback to back SLF4J; the tag is passed as the caller class name, and
        // the event has no throwable and no arguments.
        ILoggingEvent cache = new LoggingEvent(tag, (ch.qos.logback.classic.Logger) getLogger(tag), level, message, null, null);

        rootLogger.callAppenders(cache);
    }

    /**
     * Same as logInfo.
     */
    public static void logMessage(String tag, String msg) {
        AppLogger.logInfo(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Logger logger = getLogger(tag);
        logger.debug(msg);
    }

    public static void logWarn(String tag, String msg) {
        Logger logger = getLogger(tag);
        logger.warn(msg);
    }
}
