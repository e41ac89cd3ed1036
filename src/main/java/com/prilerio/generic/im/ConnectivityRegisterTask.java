/*
 * Registers the client's receiver for connectivity-change broadcasts, posted by start() two
 * seconds after launch, and records the registration so destroy() knows to unregister it.
 */
package com.prilerio.generic.im;

import android.content.IntentFilter;

class ConnectivityRegisterTask implements Runnable {

    private final PipeClient owner;

    ConnectivityRegisterTask(PipeClient client) {
        owner = client;
    }

    @Override
    public void run() {
        try {
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            synchronized (this) {
                this.owner.context.registerReceiver(owner.connectivityReceiver, filter);
                owner.receiverRegistered = true;
            }
        } catch (Exception e) {
            PipeClient.log.error("parserMessage", e);
        }
    }
}
