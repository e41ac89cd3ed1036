/*
 * Callbacks a connection makes on open, on each received frame, on failure and on close.
 */
package app.websocket;

import io.netty.handler.codec.http.websocketx.WebSocketFrame;

public interface WebSocketListener {
	void onOpen(WebSocketConnection connection);
	void onMessage(WebSocketConnection connection, WebSocketFrame message);
	void onFailure(Throwable cause);
	void onClosed(WebSocketConnection connection);
}
