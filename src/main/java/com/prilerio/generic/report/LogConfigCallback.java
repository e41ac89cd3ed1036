package com.prilerio.generic.report;

import com.prilerio.xmlife.api.LogConfigRequest;

class LogConfigCallback extends LogConfigRequest {

    final ReportThread reportThread;

    LogConfigCallback(ReportThread service) {
        this.reportThread = service;
    }

    @Override
    public void onSuccess() {
        // On success, the answer's settings go to applyLogConfig, which drops them if the key
        // check fails.
        if (!isSuccess()) {
            reportThread.logDebug("getLogConfig returnCode=" + getErrorCode());
        } else {
            reportThread.applyLogConfig(getResult());
        }
    }

    @Override
    public void onError() {
        reportThread.logDebug("getLogConfig error");
    }

}
