package com.prilerio.generic.rpc;

class ConnectionCheckTask implements Runnable{
    final WebSocketProxy manager;

    ConnectionCheckTask(final WebSocketProxy manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.pingPending = false;
        if (manager.isConnected()
            && System.currentTimeMillis() - manager.lastMessageTime > 1000
            && manager.socket != null){
            WebSocketProxy.log.warn("checkConnection failed");
            manager.socket.disconnect();
        }
    }
}
