/*
 * Connectivity-triggered task that asks the receiver's client to schedule a backoff reconnect if
 * it is active but not connected.
 */
package com.prilerio.generic.im;

final class ReconnectCheckTask implements Runnable {

    final ConnectivityReceiver owner;

    ReconnectCheckTask(ConnectivityReceiver pipeReceiver) {
        owner = pipeReceiver;
    }

    @Override
    public void run() {
        try {
            owner.hostClient.checkAndReconnect();
        } catch (Exception e) {
            PipeClient.log.error("checkAndLoadOffline", e);
        }
    }
}
