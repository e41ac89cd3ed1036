package app.websocket;

import e.b.c.al;
import e.b.d.a.c.a.y;

/**
 * In WebSocketChannelHandler, send and disconnect return null when no context is held.
 */
public interface WebSocketConnection {
	al connect();
	al send(y frame);
    al disconnect();
    boolean isConnected();
}
