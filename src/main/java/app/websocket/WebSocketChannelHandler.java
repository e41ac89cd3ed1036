package app.websocket;

import cn.jiajixin.nuwa.Hack;

import e.b.c.ag;
import e.b.c.al;
import e.b.c.at;
import e.b.c.bl;
import e.b.c.cn_2;
import e.b.d.a.c.a.a_2;
import e.b.d.a.c.a.b_2;
import e.b.d.a.c.a.d_2;
import e.b.d.a.c.a.e_2;
import e.b.d.a.c.a.f_2;
import e.b.d.a.c.a.r;
import e.b.d.a.c.a.y;
import e.b.d.a.c.q;

import java.net.URI;

/**
 * One handler per WebSocketClient.connect() call; it keeps the bootstrap and starts the connection
 * from its own connect().
 */
public class WebSocketChannelHandler extends cn_2<Object> implements WebSocketConnection {

    private static final h.b.c_2 logger = h.b.d_2.a(WebSocketChannelHandler.class);

    /**
     * Reset to false on failure and on close so a later handshake can fire onOpen again.
     */
    private boolean handshakeComplete = false;

    private final r handshaker;
    private at context;
    private bl handshakePromise;

    private URI uri;
    private WebSocketListener listener;
    private e.b.a.c_2 bootstrap;

    public WebSocketChannelHandler(e.b.a.c_2 bootstrap, r handshaker, URI uri, WebSocketListener listener) {
        this.handshaker = handshaker;
        this.uri = uri;
        this.listener = listener;
        this.bootstrap = bootstrap;
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    /**
     * Fires onOpen once per handshake; several message branches call it because any of them can be
     * the first one seen.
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
    public al connect() {
        // Returns the future from bootstrap.a without waiting on it.
        al channelFuture = bootstrap.a(uri.getHost(), uri.getPort());
        return channelFuture;
    }

    @Override
    public al send(y frame) {
        al future = null;
        // context is null before g(at) runs and after close, failure or disconnect; callers then
        // get a null future.
        if (context == null) {
            if (logger.f()) {
                logger.c("send mCtx == null");
            }
        } else {
            if (logger.f()) {
                logger.c("send frame " + frame.getClass().getName());
            }
            future = context.a().a(frame);
        }
        return future;
    }

    @Override
    public void a(at ctx, Throwable cause) {
        cause.printStackTrace();
        if (listener != null) {
            listener.onFailure(cause);
        }
        // Failed only if not yet completed, so an error after the handshake leaves the promise as
        // it was.
        if (!handshakePromise.isDone()) {
            handshakePromise.a(cause);
        }
        // State is cleared before ctx.l() so isConnected() reports false from here on.
        context = null;
        handshakeComplete = false;
        ctx.l();
    }

    @Override
    public al disconnect() {
        al closeFuture = null;
        if (context == null) {
            if (logger.f()) {
                logger.c("disconnect mCtx == null");
            }
        } else {
            closeFuture = context.a().g();
            // Cleared at once, so a second disconnect() returns null instead of closing again.
            context = null;
        }
        return closeFuture;
    }

    @Override
    public void c(at ctx) {
        // Kept so the handshake branch or a later error can settle it.
        handshakePromise = ctx.o();
    }

    @Override
    public void c(at ctx, Object msg) {
        ag channel = ctx.a();
        // Until handshaker.c() is true, a q message goes to the handshaker; after that, such
        // messages reach the later branches.
        if (!handshaker.c() && msg instanceof q) {
            handshaker.a(channel, (q) msg);
            handshakePromise.a();
            notifyConnected();
        } else if (msg instanceof d_2) {
            notifyConnected();
            d_2 response = (d_2) msg;
            // Each d_2 is answered with an e_2 carrying its a().x() before the listener sees it.
            channel.a(new e_2(response.a().x()));
            if (listener != null) {
                listener.onMessage(this, (d_2) msg);
            }
        } else if (msg instanceof y) {
            final y frame = (y) msg;
            if (frame instanceof f_2 || frame instanceof a_2) {
                notifyConnected();
                if (listener != null) {
                    listener.onMessage(this, frame);
                }
            } else if (frame instanceof b_2) {
                // context is cleared before closing so send() stops writing; frame types other
                // than f_2, a_2 and b_2 are ignored.
                context = null;
                channel.g();
            }
        }
    }

    @Override
    public boolean isConnected() {
        // True only after notifyConnected() has run and while a context is held.
        return handshakeComplete && context != null;
    }

    @Override
    public void g(at ctx) {
        // Stored first so send() and disconnect() have a context from this point on.
        context = ctx;
        handshaker.a(ctx.a());
    }

    @Override
    public void h(at ctx) {
        // onClosed runs before context is cleared, so inside it isConnected() is already false but
        // send() still has a context.
        handshakeComplete = false;
        if (listener != null) {
            listener.onClosed(this);
        }
        context = null;
    }
}
