/*
 * Receives the result of one offline-message fetch and clears the client's in-flight flag either
 * way. Success with code 0 hands the messages to the client; failure posts a retry 60 seconds
 * later with the same start time and attempt count.
 */
package com.prilerio.generic.im;

import com.prilerio.generic.errorcode.Message2;
import com.prilerio.xmlife.api.OfflineMsgRequest;

class OfflineLoadCallback extends OfflineMsgRequest {

    final long offlineSince;
    final int retryCount;

    OfflineLoadCallback(PipeClient client, long offlineSinceTime, int count) {
        owner = client;
        offlineSince = offlineSinceTime;
        retryCount = count;

    }

    final PipeClient owner;
    @Override
    public void onSuccess() {
        int code = getErrorCode();
        PipeClient.log("load offline msg returnCode: " + code);
        owner.loadingOfflineMsg = false;
        owner.lastLoadOfflineTime = System.currentTimeMillis();
        // A nonzero code still stamps the load time used for throttling, but delivers nothing.
        if (code == 0) {
            Message2[] xmsgs = getResult();
            owner.processOfflineMsg(xmsgs);
        }
    }

    @Override
    public void onFailure() {
        PipeClient.log("get load offMsg error");
        owner.loadingOfflineMsg = false;
        // retry after 60 seconds
        owner.offlineRetryRunnable = new OfflineRetryTask(this);
        owner.handler.postDelayed(owner.offlineRetryRunnable, 60000);
    }
}
