/*
 * Callbacks from log reporting: a log file is ready, and the server's result code changed.
 */
package com.prilerio.generic.report;

/**
 * 日志上报回调
 * 
 */
public interface ReportListener {

    void onLogFileReady(String filePath);

    void onCodeChanged(int code);

}
