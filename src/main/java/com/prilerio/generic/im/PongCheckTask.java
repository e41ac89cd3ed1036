/*
 * Handler task that runs the client's liveness check, which reconnects or re-arms itself;
 * exceptions are logged, not thrown.
 */
package com.prilerio.generic.im;

final class PongCheckTask implements Runnable {

    private final PipeClient owner;

    PongCheckTask(PipeClient pipeClient) {
        owner = pipeClient;
    }

    @Override
    public void run() {
        try {
            owner.doCheckPong();
        } catch (Exception e) {
            PipeClient.log.error("doCheckPong", e);
        }
    }
}
