/*
 * Re-issues a failed offline fetch from the same start time with the attempt count raised by one;
 * loadOfflineMsg refuses past five.
 */
package com.prilerio.generic.im;

class OfflineRetryTask implements Runnable {

    final OfflineLoadCallback owner;

    OfflineRetryTask(OfflineLoadCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        try {
            owner.owner.loadOfflineMsg(owner.offlineSince, owner.retryCount + 1);
        } catch (Exception e) {
            PipeClient.log.error("parserMessage", e);
        }
    }
}
