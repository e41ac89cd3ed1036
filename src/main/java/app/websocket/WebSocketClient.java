package app.websocket;

import cn.jiajixin.nuwa.Hack;

import e.b.c.b.k_2;
import e.b.c.cf;
import e.b.d.a.c.a.ad;
import e.b.d.a.c.a.x;
import e.b.d.a.c.ae;

import java.net.URI;

public class WebSocketClient {
    private cf pool;

    public WebSocketClient() {
        // One k_2 is built per client and passed to every bootstrap that connect() creates.
        pool = new k_2(20);
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    public WebSocketConnection connect(URI uri, WebSocketListener callback, ae additionalHeaders) {
        e.b.a.c_2 bootstrap = new e.b.a.c_2();

        String protoc = uri.getScheme();
        // Only ws and wss are accepted; a URI with no scheme gives null here and fails with
        // NullPointerException.
        if (!protoc.equals("ws") && !protoc.equals("wss")) {
            throw new IllegalArgumentException("Unsupported protocol: " + protoc);
        }

        WebSocketChannelHandler wsHandler =  new WebSocketChannelHandler(bootstrap, x.a(uri, ad.V13, null, false, additionalHeaders), uri, callback);

        PipelineInitializer pipelineInitializer = new PipelineInitializer(this, wsHandler);
        bootstrap.a(pool)
                .a(e.b.c.c.a.a_2.class)
                .a(pipelineInitializer);

        // Nothing is started yet; the caller begins the connection by calling connect() on the
        // returned handler.
        return wsHandler;
    }
}
