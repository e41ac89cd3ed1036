/*
 * Runs one background thread that bundles the files in the log directory into one file and uploads
 * it in parts, on a timer set by the server. run first fetches the log settings, which come back
 * through LogConfigCallback into applyLogConfig and set the static interval. It then loops: it
 * waits on the nextUploadTime monitor until the scheduled time, clears the slot and calls
 * doReport. doReport appends the files to the bundle, and uploadLogFile trims the bundle, checks
 * login and network, and sends it part by part. scheduleUpload, called from LogUploadCallback and
 * other threads, can only move the next run earlier, and it wakes the loop.
 */
package com.prilerio.generic.report;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.flag.FlagState;
import com.prilerio.generic.rpc.DefaultClientInfo;
import com.prilerio.generic.rpc.ProxyConfig;
import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.xmlife.api.LogConfigRequest;
import com.prilerio.xmlife.api.LogReportService;
import com.prilerio.xmlife.api.LogUploadRequest;
import com.prilerio.xmlife.api.SettingsData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The constructor starts the thread, so building an instance begins the whole cycle;
 * ReportLogInitializer keeps this to a single instance.
 */
class ReportThread extends Thread {

    /**
     * Bundle cap 6,291,456 bytes, read buffer 8,192, upload part 819,200 (exactly 100 buffers),
     * retry delay 60,000 ms.
     */
    private static final int LOG_UPLOAD_FILE_SIZE_LIMIT = 6 * 1024 * 1024;
    private static final int LOG_UPLOAD_BUFFER_SIZE     = 1024 * 8;
    private static final int LOG_UPLOAD_PART_SIZE_LIMIT = 1024 * 800;
    private static final int LOG_UPLOAD_RETRY_INTERVAL  = 60 * 1000;

    /**
     * The statics are shared state, written by each constructor and by applyLogConfig, and read by
     * the loop thread.
     */
    private static Application app = null;

    private static final String TAG = "ReportThread";

    /**
     * Seconds between uploads as set by the server. A value of -1 turns off reporting in doReport,
     * 0 is treated as 10 seconds, and the field starts at 0 until a config arrives.
     */
    private static int uploadIntervalSeconds = 0;

    /**
     * The last level applied from the settings. -1 until the first config, so a first level other
     * than -1 fires onCodeChanged.
     */
    private static int resultCode   = -1;

    private static String logDir = null;

    private static ReportListener listener = null;

    /**
     * Wall-clock millisecond time of the next upload. A value of 0, or any value below 10 in run,
     * means none is scheduled. The object is also the monitor that run waits on and scheduleUpload
     * notifies.
     */
    private AtomicLong nextUploadTime = new AtomicLong(0);

    public ReportThread(Application app, String logDir, ReportListener listener) {
        ReportThread.app = app;
        ReportThread.logDir = logDir;
        ReportThread.listener = listener;

        // MIN_PRIORITY is 1, so the thread runs at priority 4, below normal.
        setPriority(Thread.MIN_PRIORITY + 3);

        if (ProxyConfig.isCacheEnabled()) {
            setName("ReportLog");
        }

        start();

    }

    /**
     * remove first n bytes from a file
     */
    private void removeFirstBytes(int head, String targetFile) {
        // A zero or negative count leaves the file untouched.
        if (head < 1) {
            return;
        }
        // Removing the whole file or more just truncates it to zero length in place, with no temp
        // file.
        if (head >= new File(targetFile).length()) {
            try {

                FileOutputStream output = new FileOutputStream(new File(targetFile), true);

                output.getChannel().truncate(0);

                output.close();

            } catch (Exception e) {
                Log.e(TAG, "removeFirstBytesFromFile", e);
            }
        } else {
            byte[] buffer = new byte[LOG_UPLOAD_BUFFER_SIZE];
            File f = new File(targetFile + ".tmp");
            File c = new File(targetFile);
            FileOutputStream output = null;
            InputStream input = null;
            try {

                if (f.exists()) {
                    f.delete();
                }

                f.createNewFile();

                output = new FileOutputStream(f);

                input = new FileInputStream(c);

                input.skip(head);

                int len;
                while ((len = input.read(buffer)) >= 1) {
                    output.write(buffer, 0, len);
                }

                input.close();
                input = null;

                output.close();
                output = null;

            } catch (Exception e) {
                Log.e(TAG, "removeFirstBytesFromFile", e);
                return;
            } finally {

                try {
                    if (input != null) {
                        input.close();
                        input = null;
                    }
                    if (output != null) {
                        output.close();
                        output = null;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "close", e);
                }
            }

            // Reached only when the copy succeeded, because the catch returns early; the original
            // is deleted before the rename.
            c.delete();
            f.renameTo(c);

        }
    }

    void logDebug(String message) {
        if (ProxyConfig.isCacheEnabled()) {
            Log.d(TAG, message);
        }
    }

    private boolean uploadPart(byte[] bytes) {
        boolean success = true;
        // Null or empty data counts as success, so the caller goes on to remove zero bytes.
        if (bytes != null && bytes.length >= 1) {
            byte[] bs = ServerClock.compress(bytes);

            // The compressed form is sent only when it is smaller than the raw bytes.
            if (bs.length < bytes.length) {
                bytes = bs;
            }

            LogReportService service = new LogReportService();
            LogUploadRequest callback = new LogUploadCallback(this);
            service.setEnabled(false);
            callback.setEnabled(false);

            callback.uploadLog(bytes, getEnvironment(), service);

            // Success is read from the callback right after uploadLog returns. On success
            // LogUploadCallback has already passed the server's interval to scheduleUpload.
            success = callback.isSuccess();

        } else {
            logDebug("uploadLogPart empty data");
        }
        return success;
    }

    /**
     * Reads from the start of the file in whole buffers until at least size bytes or EOF, so the
     * result can pass size by less than 8,192 unless size is a multiple of it. Returns null if
     * reading fails.
     */
    private byte[] readFile(File file, long size) {
        byte[] result = null;
        byte[] buffer = new byte[LOG_UPLOAD_BUFFER_SIZE];

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        InputStream input = null;

        try {

            input = new FileInputStream(file);

            long offset = 0;
            while (offset < size) {
                int len = input.read(buffer);
                if (len < 1) {
                    break;
                }
                output.write(buffer, 0, len);
                offset += len;
            }

            result = output.toByteArray();

        } catch (Exception e) {
            Log.e(TAG, "readFile", e);
        } finally {
            try {
                if (input != null) {
                    input.close();
                    input = null;
                }
                output.close();
            } catch (Exception e) {
                Log.e(TAG, "close", e);
            }
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void registerActivityCallbacks() {
        // Below API 14 the application reference is cleared, so no lifecycle callback is
        // registered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            app = null;
        }

        if (app != null) {

            app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallback(this));
        }
    }

    private String getEnvironment() {
        String env = AppConfig.getEnvironment();

        // A "production" environment is sent as null; any other value is passed through unchanged.
        if ("production".equals(env)) {
            env = null;
        }

        return env;
    }

    /**
     * Returns true when the bundle is missing or empty, or when all of it was sent. It returns
     * false when login, network or an upload blocks it, in which case any unsent data stays in the
     * bundle for the next round.
     */
    private boolean uploadLogFile() {
        boolean result = true;
        File f = new File(logDir, "__updating");
        if (f.exists()) {
            long size = f.length();

            if (size < 1) {
                logDebug("no log to upload");
            } else {

                if (size > LOG_UPLOAD_FILE_SIZE_LIMIT) {
                    // Keeps only the newest 6 MB by dropping the oldest bytes at the front. For
                    // example, a 7,340,032-byte bundle loses 1,048,576 bytes.
                    int del = (int) (size - LOG_UPLOAD_FILE_SIZE_LIMIT);

                    removeFirstBytes(del, f.getAbsolutePath());

                    size = f.length();

                }

                DefaultClientInfo clientInfo = DefaultClientInfo.getInstance();

                String sessionToken = clientInfo.getSessionToken();

                // A missing session token, or one shorter than 2 characters, defers the upload by
                // 60 s. The bundle is kept.
                if (sessionToken == null || sessionToken.length() < 2) {
                    nextUploadTime.set( System.currentTimeMillis() + LOG_UPLOAD_RETRY_INTERVAL);

                    logDebug("no login, retry upload log later");

                    return false;
                }

                int net = clientInfo.getNetworkStatus();
                // 4 = wifi
                if (net != 4) {
                    nextUploadTime.set( System.currentTimeMillis() + LOG_UPLOAD_RETRY_INTERVAL);

                    logDebug("no wifi, retry upload log later");

                    result = false;
                } else {

                    // A bundle of 819,200 bytes or more goes up in parts. Each part is read from
                    // the current start and then cut off, so a failure keeps only the unsent rest.
                    // For example, 2,000,000 bytes go as 819,200, 819,200 and 361,600.
                    if (size >= LOG_UPLOAD_PART_SIZE_LIMIT) {

                        for (long offset = 0; offset < size; offset += LOG_UPLOAD_PART_SIZE_LIMIT) {

                            long partSize = size - offset;

                            if (partSize > LOG_UPLOAD_PART_SIZE_LIMIT) {
                                partSize = LOG_UPLOAD_PART_SIZE_LIMIT;
                            }

                            byte[] bytes = readFile(f, partSize);

                            result = bytes != null && uploadPart(bytes);

                            if (!result) {
                                break;
                            }

                            // The file shrinks after each cut, while offset only counts the bytes
                            // already sent, so the loop stops once the original size is covered.
                            removeFirstBytes(bytes.length, f.getAbsolutePath());
                        }

                    } else {
                        byte[] bytes = readFile(f, size);
                        result = bytes != null && uploadPart(bytes);
                        if (result) {
                            removeFirstBytes(bytes.length, f.getAbsolutePath());
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns true when there is nothing to do: no directory, reporting turned off by interval -1,
     * or no files. Returns false when bundling or the upload fails, and the loop then retries
     * sooner.
     */
    private boolean doReport() {

        boolean success = true;

        if (logDir == null || uploadIntervalSeconds == -1) {
            return success;
        }

        File f = new File(logDir);

        if (!f.exists() || !f.isDirectory()) {
            return success;
        }

        // listFiles can return null on an I/O error; that case is handled like an empty directory.
        File[] files = f.listFiles();

        if (files == null || files.length < 1) {
            return success;
        }

        byte[] buffer = new byte[LOG_UPLOAD_BUFFER_SIZE];

        File conbined = new File(logDir, "__updating");

        FileOutputStream output = null;
        InputStream input = null;
        try {

            if (!conbined.exists()) {
                conbined.createNewFile();
            }

            // Each round appends the current files to the bundle.
            output = new FileOutputStream(conbined, true);

            long now = System.currentTimeMillis();

            for (File file : files) {

                // The bundle itself sits in the same directory, and it is never appended to
                // itself.
                if (file.getName().contains("__updating")) {
                    continue;
                }

                // Empty files and subdirectories are skipped; they are neither copied nor deleted.
                if (file.isFile() && file.length() >= 1) {

                    // Each file's contents follow a header line "+=>name<=-" so the server can
                    // split the bundle.
                    output.write(("+=>" + file.getName() + "<=-\n").getBytes());

                    input = new FileInputStream(file);
                    int len;
                    while ((len = input.read(buffer)) != -1) {
                        output.write(buffer, 0, len);
                    }

                    input.close();
                    input = null;

                    // 保留过去 2 小时以内的文件
                    if (now - file.lastModified() <= 120 * 60 * 1000 && listener != null) {
                        listener.onLogFileReady(file.getAbsolutePath());
                    } else {
                        // Files older than 7,200,000 ms are deleted after they are copied. Without
                        // a listener every copied file is deleted.
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "doReport", e);
            success = false;
        } finally {
            try {
                if (input != null) {
                    input.close();
                    input = null;
                }
                if (output != null) {
                    output.close();
                    output = null;
                }
            } catch (Exception e) {
                Log.e(TAG, "close", e);
            }
        }

        // The upload runs only if bundling finished without an exception.
        if (success) {
            success = uploadLogFile();

            // An empty bundle is removed once everything has been sent.
            if (conbined.length() < 1) {
                conbined.delete();
            }
        }
        return success;
    }

    /**
     * The result arrives through LogConfigCallback, which calls applyLogConfig before isSuccess is
     * read here.
     */
    private boolean fetchLogConfig() {

        LogReportService service = new LogReportService();
        LogConfigRequest callback = new LogConfigCallback(this);
        service.setEnabled(false);
        callback.setEnabled(false);
        callback.fetchLogConfig(getEnvironment(), service);

        return callback.isSuccess();
    }

    /**
     * Schedules the next upload using the server's interval: -1 schedules nothing, and 0 becomes
     * 10,000 ms.
     */
    public void scheduleWithInterval() {
        int interval = uploadIntervalSeconds;
        if (interval >= 0) {
            if (interval == 0) {
                interval = 10;
            }
            scheduleUpload(interval * 1000);
        }
    }

    public void scheduleUpload(int delay) {

        long time = System.currentTimeMillis() + delay;

        // Sets the new time only if nothing is pending (0 or less) or if it is no later than the
        // pending time, so a call can pull an upload earlier but never push it back. notify then
        // wakes the loop to re-check.
        if (nextUploadTime.get() <= 0 || nextUploadTime.get() >= time) {
            nextUploadTime.set(time);

            synchronized (nextUploadTime) {
                nextUploadTime.notify();
            }
        }
    }

    /**
     * Null settings are ignored. A level of 0 skips the key check; any other level is applied only
     * if the 6-character checkKey appears in ServerClock.hash of "userId*level". For example, user
     * "42" at level 3 hashes "42*3", and a null user gives "*3".
     */
    public void applyLogConfig(SettingsData settings) {
        if (settings != null) {
            int level = settings.getLevel();
            if (level != 0) {
                String checkKey = settings.getCheckKey();

                if (checkKey == null || checkKey.length() != 6) {
                    return;
                }

                DefaultClientInfo clientInfo = DefaultClientInfo.getInstance();

                StringBuilder text = new StringBuilder();
                String userId = clientInfo.getUserId();
                if (userId != null) {
                    text.append(userId);
                }
                text.append('*');
                text.append(level);

                if (!ServerClock.hash(text.toString()).contains(checkKey)) {
                    return;
                }

            }

            // While FlagState is active, the cache override is left unchanged.
            if (!FlagState.isActive()) {
                ProxyConfig.setCacheOverride(level == -7003);
            }

            // The listener is told only when the level actually changes.
            int previous = resultCode;
            resultCode = level;

            if (resultCode != previous && listener != null) {
                listener.onCodeChanged(resultCode);
            }

            // The interval is stored last, so a rejected key leaves both the interval and the code
            // unchanged.
            uploadIntervalSeconds = settings.getInterval();
        }
    }

    @Override
    public void run() {

        // The first fetch waits 5 s, or 1 s while FlagState is active.
        int delay = 5000;

        if (FlagState.isActive()) {
            delay = 1000;
        }

        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            return;
        }

        fetchLogConfig();

        logDebug("get log config done, upload interval " + uploadIntervalSeconds);

        // The first upload time comes from the fetched interval less the startup delay. For
        // example, interval 30 gives 30,000 − 5,000 = 25,000 ms from now. Interval 0 gives 10,000
        // − 5,000, and -1 leaves nothing scheduled.
        long time = uploadIntervalSeconds * 1000L;

        if (time >= 0) {
            if (time == 0)
                time = 10 * 1000L;

            if (time > delay) {
                time -= delay;
            }

            time += System.currentTimeMillis();

            nextUploadTime.set( time);
        }

        // Registered after the first config, so lifecycle events that reach this thread find the
        // interval already set.
        registerActivityCallbacks();

        loop: while (true) {
            try {
                long tobe = 0;
                synchronized (nextUploadTime) {

                    tobe = this.nextUploadTime.get();

                    // With nothing scheduled, the loop waits up to 90 s for a notify and starts
                    // over if the slot is still empty.
                    if (tobe < 10) {

                        nextUploadTime.wait(90 * 1000);

                        tobe = this.nextUploadTime.get();

                        if (tobe < 10) {
                            continue loop;
                        }
                    }
                }

                synchronized (nextUploadTime) {

                    // A wait of one second or less is skipped. A longer wait ends after diff, or
                    // earlier on a notify; either way the slot is then cleared and the report
                    // runs.
                    long diff = this.nextUploadTime.get() - System.currentTimeMillis();

                    if (diff > 1000) {
                        nextUploadTime.wait(diff);

                    }

                    // Clearing the slot before doReport lets uploadLogFile's 60 s retry or
                    // LogUploadCallback's interval set the next time while the report runs.
                    nextUploadTime.set(0);
                }

                boolean success = doReport();

                // A time set during doReport wins. Otherwise a failure, or a positive interval,
                // schedules the next run after interval seconds, with 10 s standing in for 0 or
                // -1. A success with interval 0 or -1 leaves nothing scheduled until
                // scheduleUpload is called.
                tobe = this.nextUploadTime.get();
                if (tobe <= 0) {
                    int interval = uploadIntervalSeconds;

                    if (!success || interval > 0) {
                        if (interval <= 0) {
                            interval = 10;
                        }

                        long schedule = System.currentTimeMillis() + interval * 1000;

                        if (tobe < 1 || schedule < tobe) {
                            nextUploadTime.set( schedule);
                        }
                    }
                }
            } catch (Throwable e) {
                // Any error in one round is logged, and the loop goes on, so the thread never ends
                // on its own after startup.
                Log.e(TAG, "run", e);
            }
        }
    }
}
