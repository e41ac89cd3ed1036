/*
 * Runs a PipeClient's prepared websocket connect on its handler thread, logging any failure
 * instead of letting it escape.
 */
package com.prilerio.generic.im;

class ConnectTask implements Runnable {

    final PipeClient owner;

    ConnectTask(PipeClient client) {
        owner = client;
    }

    @Override
    public void run() {
        try {
            owner.webSocket.connect();
        } catch (Exception e) {
            PipeClient.log.error("createClient connect", e);
        }

    }

}
