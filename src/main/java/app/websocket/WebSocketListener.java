package app.websocket;

import e.b.d.a.c.a.y;

/**
 * Called by WebSocketChannelHandler, which skips every call when its listener is null.
 */
public interface WebSocketListener {
	void onOpen(WebSocketConnection connection);
	void onMessage(WebSocketConnection connection, y message);
	void onFailure(Throwable cause);
	void onClosed(WebSocketConnection connection);
}
