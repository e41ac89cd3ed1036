package com.prilerio.generic.rpc;

/**
 * A task for handling request timeout event.
 */
final class TimeoutTask implements Runnable {

    final ProxyRequest request;

    TimeoutTask(ProxyRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (!request.isCancelled()) {
            request.onTimeout();
        }
    }
}
