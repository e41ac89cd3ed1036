/*
 * Checks a possibly overdue request: if its index is still pending, it asks the proxy to check the
 * connection and leaves the call pending.
 */
package com.prilerio.generic.rpc;

class RequestTimeoutTask implements Runnable {
    final int index;
    final WebSocketProxy manager;

    RequestTimeoutTask(final WebSocketProxy manager, final int index) {
        this.manager = manager;
        this.index = index;
    }

    @Override
    public void run() {
        ProxyRequest call = null;
        synchronized(manager.pendingCalls){
            call = manager.pendingCalls.get(index);
        }
        if (call != null){
            manager.checkConnection();
        }
    }
}
