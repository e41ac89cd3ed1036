/*
 * Fires after the backoff delay chosen in checkAndReconnect and runs the client's reconnect
 * attempt, logging any exception.
 */
package com.prilerio.generic.im;

final class ReconnectTask implements Runnable {

    private final PipeClient owner;

    ReconnectTask(PipeClient client) {
        owner = client;
    }

    @Override
    public void run() {
        try {
            owner.doReconnect();
        } catch (Exception e) {
            PipeClient.log.error("checkAndLoadOffline", e);
        }
    }
}
