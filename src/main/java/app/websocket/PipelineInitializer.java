package app.websocket;

import cn.jiajixin.nuwa.Hack;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.ssl.SslContextBuilder;

import java.net.URI;

import javax.net.ssl.SSLException;

class PipelineInitializer extends ChannelInitializer<SocketChannel> {
    final WebSocketClient factory;

    final WebSocketChannelHandler handler;

    final URI uri;

    PipelineInitializer(WebSocketClient factory, WebSocketChannelHandler handler, URI uri) {
        this.factory = factory;
        this.handler = handler;
        this.uri = uri;
        // Class reference to Hack; the value is not used
        Class<Hack> hack = Hack.class;
    }

    /**
     * Runs for each new channel; the codec and aggregator are built fresh each time, but the same handler instance
     * is added every time.
     */
    @Override
    public void initChannel(SocketChannel channel) throws SSLException {
        ChannelPipeline pipeline = channel.pipeline();

        // wss goes over TLS that checks the server's certificate against the default trust and its host name.
        if ("wss".equalsIgnoreCase(uri.getScheme())) {
            int port = uri.getPort() == -1 ? 443 : uri.getPort();
            pipeline.addLast("ssl", SslContextBuilder.forClient().endpointIdentificationAlgorithm("HTTPS").build()
                    .newHandler(channel.alloc(), uri.getHost(), port));
        }
        pipeline.addLast("http-codec", new HttpClientCodec());
        pipeline.addLast("aggregator", new HttpObjectAggregator(8192));
        pipeline.addLast("ws-handler", handler);
    }
}
