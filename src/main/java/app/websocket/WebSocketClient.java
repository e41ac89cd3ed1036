/*
 * Builds WebSocket client connections for ws and wss URIs, all sharing one Netty event loop group
 * of 20 threads. connect() only configures a fresh bootstrap, handshaker and handler and returns
 * the handler; the socket opens when the caller calls connect() on the returned connection.
 * shutdown() stops the group for every connection made here.
 */
package app.websocket;

import cn.jiajixin.nuwa.Hack;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;

import java.net.URI;

public class WebSocketClient {
    private EventLoopGroup pool;

    public WebSocketClient() {
        // One event loop group is built per client and passed to every bootstrap that connect() creates.
        pool = new NioEventLoopGroup(20);
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    public WebSocketConnection connect(URI uri, WebSocketListener callback, HttpHeaders additionalHeaders) {
        Bootstrap bootstrap = new Bootstrap();

        String protoc = uri.getScheme();
        // The match is exact and case-sensitive; any other scheme throws before the bootstrap is
        // configured.
        if (!protoc.equals("ws") && !protoc.equals("wss")) {
            throw new IllegalArgumentException("Unsupported protocol: " + protoc);
        }

        // Version 13 handshake with no subprotocol, extensions off, and the extra headers added to
        // the upgrade request.
        WebSocketChannelHandler wsHandler =  new WebSocketChannelHandler(bootstrap, WebSocketClientHandshakerFactory.newHandshaker(uri, WebSocketVersion.V13, null, false, additionalHeaders), uri, callback);

        PipelineInitializer pipelineInitializer = new PipelineInitializer(this, wsHandler, uri);
        bootstrap.group(pool)
                .channel(NioSocketChannel.class)
                .handler(pipelineInitializer);

        return wsHandler;
    }

    public void shutdown() {
        pool.shutdownGracefully();
    }
}
