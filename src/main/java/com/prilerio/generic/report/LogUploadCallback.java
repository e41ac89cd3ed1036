package com.prilerio.generic.report;

import com.prilerio.xmlife.api.LogUploadRequest;

class LogUploadCallback extends LogUploadRequest {

    final ReportThread reportThread;

    LogUploadCallback(ReportThread service) {
        this.reportThread = service;
    }

    @Override
    public void onSuccess() {
        // On success, the answer's interval (seconds) is a delay for scheduleUpload, which only pulls the next
        // upload earlier.
        if (!isSuccess()) {
            reportThread.logDebug("ILogReport returnCode=" + getErrorCode());
        } else {
            reportThread.scheduleUpload(getResult().getInterval() * 1000);
        }
    }

    @Override
    public void onError() {
        reportThread.logDebug("ILogReport error");
    }
}
