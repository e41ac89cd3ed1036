/*
 * Checks a WebSocketProxy's connection: it clears the proxy's pending-ping flag and disconnects
 * the socket if the proxy reports connected but no message has arrived in the last second.
 */
package com.prilerio.generic.rpc;

import app.websocket.WebSocketConnection;

class ConnectionCheckTask implements Runnable{
    final WebSocketProxy manager;

    ConnectionCheckTask(final WebSocketProxy manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.pingPending = false;
        // The socket is read once so the null check and the disconnect use the same object.
        WebSocketConnection socket = manager.socket;
        if (manager.isConnected()
            && System.currentTimeMillis() - manager.lastMessageTime > 1000
            && socket != null){
            WebSocketProxy.log.warn("checkConnection failed");
            socket.disconnect();
        }
    }
}
