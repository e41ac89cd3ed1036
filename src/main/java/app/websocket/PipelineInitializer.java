package app.websocket;

import cn.jiajixin.nuwa.Hack;

import e.b.c.aw;
import e.b.c.bh;
import e.b.d.a.c.ak;
import e.b.d.a.c.r;

class PipelineInitializer extends aw<e.b.c.c.c_2> {
    final WebSocketClient factory;

    final WebSocketChannelHandler handler;

    PipelineInitializer(WebSocketClient factory, WebSocketChannelHandler handler) {
        this.factory = factory;
        this.handler = handler;
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    /**
     * Runs for each new channel; r and ak are built fresh each time, but the same handler instance
     * is added every time.
     */
    @Override
    public void a(e.b.c.c.c_2 channel) {
        bh pipeline = channel.a();

        pipeline.a("http-codec", new r());
        pipeline.a("aggregator", new ak(8192));
        pipeline.a("ws-handler", handler);
    }
}
