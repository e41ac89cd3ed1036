/*
 * Releases one request's throttle slot; releaseAsync runs it on a new thread.
 */
package com.prilerio.generic.rpc;

final class ReleaseTask implements Runnable{
    final ProxyRequest request;

    ReleaseTask(final ProxyRequest req){
        this.request = req;
    }

    @Override
    public void run(){
        RequestThrottle.release(this.request);
    }
}
