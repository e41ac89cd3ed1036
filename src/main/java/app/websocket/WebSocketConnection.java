/*
 * Client WebSocket operations, each returning a Netty future, plus a connected check.
 */
package app.websocket;

import io.netty.channel.ChannelFuture;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;

public interface WebSocketConnection {
	ChannelFuture connect();
	ChannelFuture send(WebSocketFrame frame);
    ChannelFuture disconnect();
    boolean isConnected();
}
