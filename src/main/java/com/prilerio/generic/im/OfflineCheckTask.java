/*
 * Periodic offline-message task: loads offline messages if a load is due, then re-arms itself at
 * the client's current interval.
 */
package com.prilerio.generic.im;

final class OfflineCheckTask implements Runnable {
    final PipeClient owner;

    OfflineCheckTask(PipeClient pipeClient) {
        owner = pipeClient;
    }

    @Override
    public void run() {
        try {
            owner.scheduleOfflineCheck(true);
        } catch (Exception e) {
            PipeClient.log.error("checkAndLoadOffline", e);
        }
    }
}
