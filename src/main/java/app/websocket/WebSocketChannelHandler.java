/*
 * Drives one client WebSocket over Netty: connect() dials through the bootstrap, channelActive
 * stores the context and starts the handshake, and channelRead0 finishes it on the HTTP response,
 * then passes frames to the listener. handlerAdded creates the handshake promise, which the
 * response completes or exceptionCaught fails. isConnected() needs both the handshake flag and the
 * stored context. A close frame, a failure, disconnect() or an inactive channel clears the
 * context, so send() and disconnect() return null from then on.
 */
package app.websocket;

import cn.jiajixin.nuwa.Hack;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.net.URI;

public class WebSocketChannelHandler extends SimpleChannelInboundHandler<Object> implements WebSocketConnection {

    private static final Logger logger = LoggerFactory.getLogger(WebSocketChannelHandler.class);

    /**
     * Set on the first handshake response or data frame and cleared on failure or inactive
     * channel; it keeps onOpen to one call per connection.
     */
    private boolean handshakeComplete = false;

    private final WebSocketClientHandshaker handshaker;
    private ChannelHandlerContext context;
    /**
     * Created in handlerAdded so it exists before channelActive or any exception; only the
     * handshake response or exceptionCaught completes it.
     */
    private ChannelPromise handshakePromise;

    private URI uri;
    private WebSocketListener listener;
    private Bootstrap bootstrap;

    public WebSocketChannelHandler(Bootstrap bootstrap, WebSocketClientHandshaker handshaker, URI uri, WebSocketListener listener) {
        this.handshaker = handshaker;
        this.uri = uri;
        this.listener = listener;
        this.bootstrap = bootstrap;
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    /**
     * Acts only on the false-to-true change, so the several call sites in channelRead0 still open
     * the listener once.
     */
    private void notifyConnected() {
        if (!handshakeComplete) {
            handshakeComplete = true;

            if (listener != null) {
                listener.onOpen(this);
            }
        }
    }

    @Override
    public ChannelFuture connect() {
        // Returns the future from bootstrap.connect without waiting on it.
        int port = uri.getPort();
        if (port == -1) {
            port = "wss".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
        }
        ChannelFuture channelFuture = bootstrap.connect(uri.getHost(), port);
        return channelFuture;
    }

    @Override
    public ChannelFuture send(WebSocketFrame frame) {
        ChannelFuture future = null;
        // context is null before channelActive runs and after close, failure or disconnect; callers then
        // get a null future.
        if (context == null) {
            if (logger.isInfoEnabled()) {
                logger.info("send mCtx == null");
            }
        } else {
            if (logger.isInfoEnabled()) {
                logger.info("send frame " + frame.getClass().getName());
            }
            // Writes through channel(), so the frame passes the whole pipeline from its tail,
            // including the codec and any TLS handler.
            future = context.channel().writeAndFlush(frame);
        }
        return future;
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        cause.printStackTrace();
        if (listener != null) {
            listener.onFailure(cause);
        }
        // Guarded because a promise already completed by setSuccess would throw if completed
        // again.
        if (!handshakePromise.isDone()) {
            handshakePromise.setFailure(cause);
        }
        // State is cleared before ctx.close() so isConnected() reports false from here on.
        context = null;
        handshakeComplete = false;
        ctx.close();
    }

    @Override
    public ChannelFuture disconnect() {
        ChannelFuture closeFuture = null;
        if (context == null) {
            if (logger.isInfoEnabled()) {
                logger.info("disconnect mCtx == null");
            }
        } else {
            // Returns the close future at once; once the channel goes inactive, channelInactive
            // calls onClosed.
            closeFuture = context.channel().close();
            context = null;
        }
        return closeFuture;
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) {
        handshakePromise = ctx.newPromise();
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, Object msg) {
        Channel channel = ctx.channel();
        // Until the handshake is complete, an HTTP response goes to the handshaker; after that, such
        // messages reach the later branches.
        if (!handshaker.isHandshakeComplete() && msg instanceof FullHttpResponse) {
            // A bad upgrade response makes finishHandshake throw; Netty sends that to
            // exceptionCaught, which fails the still-pending promise.
            handshaker.finishHandshake(channel, (FullHttpResponse) msg);
            handshakePromise.setSuccess();
            notifyConnected();
        } else if (msg instanceof PingWebSocketFrame) {
            notifyConnected();
            PingWebSocketFrame response = (PingWebSocketFrame) msg;
            // Each ping is answered with a pong carrying its content before the listener sees it.
            channel.writeAndFlush(new PongWebSocketFrame(response.content().retain()));
            if (listener != null) {
                listener.onMessage(this, (PingWebSocketFrame) msg);
            }
        } else if (msg instanceof WebSocketFrame) {
            final WebSocketFrame frame = (WebSocketFrame) msg;
            if (frame instanceof TextWebSocketFrame || frame instanceof BinaryWebSocketFrame) {
                notifyConnected();
                if (listener != null) {
                    listener.onMessage(this, frame);
                }
            } else if (frame instanceof CloseWebSocketFrame) {
                // context is cleared before closing so send() stops writing; frame types other
                // than text, binary and close are ignored.
                context = null;
                channel.close();
            }
        }
    }

    @Override
    public boolean isConnected() {
        // Context alone is not enough: channelActive stores it before the handshake has finished.
        return handshakeComplete && context != null;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        // Ordering matters: the handshaker writes its upgrade request on this channel, and its
        // response later arrives in channelRead0.
        context = ctx;
        handshaker.handshake(ctx.channel());
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        // Runs once the channel closes for any reason, so onClosed follows a close frame,
        // disconnect() and exceptionCaught alike.
        handshakeComplete = false;
        if (listener != null) {
            listener.onClosed(this);
        }
        context = null;
    }
}
