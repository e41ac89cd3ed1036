/*
 * Carries one received websocket payload onto the client's handler thread, where it is decoded and
 * dispatched; exceptions are caught and logged there.
 */
package com.prilerio.generic.im;

class ParseMessageTask implements Runnable {

    final byte[] messageBytes;
    private final PipeClient owner;

    ParseMessageTask(PipeClient pipeClient, byte[] bytes) {
        owner = pipeClient;
        messageBytes = bytes;
    }

    @Override
    public void run() {
        try {
            owner.handleMessage(messageBytes);

        } catch (Exception e) {
            PipeClient.log.error("parserMessage", e);
        }
    }
}
