/*
 * Starts the proxy's socket connecting; the socket must already be set on the proxy.
 */
package com.prilerio.generic.rpc;

class ServiceStartTask implements Runnable{
    final WebSocketProxy manager;

    ServiceStartTask(final WebSocketProxy manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.socket.connect();
    }
}
