/*
 * Runs fifteen seconds after a socket opens and asks the client to drop that socket if no pipe key
 * has arrived; the captured socket makes checks for replaced sockets do nothing.
 */
package com.prilerio.generic.im;

import app.websocket.WebSocketConnection;

class DelayedPipeCheckTask implements Runnable {

    private final WebSocketConnection webSocket;
    private final PipeClient owner;

    DelayedPipeCheckTask(PipeClient client, WebSocketConnection websocket) {
        owner = client;
        webSocket = websocket;

    }

    @Override
    public void run() {
        try {
            owner.onPipeKeyMissing(this.webSocket);

        } catch (Exception e) {
            PipeClient.log.error("parserMessage", e);
        }
    }
}
