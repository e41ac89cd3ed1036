package app.websocket;

import cn.jiajixin.nuwa.Hack;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;

class PipelineInitializer extends ChannelInitializer<SocketChannel> {
    final WebSocketClient factory;

    final WebSocketChannelHandler handler;

    PipelineInitializer(WebSocketClient factory, WebSocketChannelHandler handler) {
        this.factory = factory;
        this.handler = handler;
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    /**
     * Runs for each new channel; the codec and aggregator are built fresh each time, but the same handler instance
     * is added every time.
     */
    @Override
    public void initChannel(SocketChannel channel) {
        ChannelPipeline pipeline = channel.pipeline();

        pipeline.addLast("http-codec", new HttpClientCodec());
        pipeline.addLast("aggregator", new HttpObjectAggregator(8192));
        pipeline.addLast("ws-handler", handler);
    }
}
