package backend;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's backend, which is not rebuilt here: a local server for the app's own
 * protocol. RPC over HTTP on the port given (0: any free one), the websockets ("/pipe", "/proxy")
 * on the next. Settings (system properties): backend.data (data file, default the shipped
 * backend/data.json), backend.key (base64 PKCS8 RSA private key, default the shipped
 * backend/server.key, whose public half is backend/server.pub) and backend.keyVersion (default 1).
 * Usage: java -cp ... backend.Main [port]
 */
public final class Main {
    static final Map<String, byte[]> PICTURES = new ConcurrentHashMap<>();
    static volatile String baseUrl = "";
    private final Channel http;
    private final Channel ws;
    public final Api api;

    private Main(Channel http, Channel ws, Api api) {
        this.http = http;
        this.ws = ws;
        this.api = api;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    public static Main start(int port) throws Exception {
        Wire.loadKey(open("backend.key", "server.key"), Integer.getInteger("backend.keyVersion", 1));
        Api api = new Api(new Store(open("backend.data", "data.json")));
        Http handler = new Http(api);
        NioEventLoopGroup group = new NioEventLoopGroup(2);
        Channel http = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(16 << 20), handler);
                    }
                }).bind("127.0.0.1", port).sync().channel();
        int httpPort = ((InetSocketAddress) http.localAddress()).getPort();
        api.pipe = new Pipe(api);
        Channel ws = api.pipe.start(group, port == 0 ? 0 : port + 1);
        baseUrl = "http://127.0.0.1:" + httpPort + "/";
        System.out.println("backend listening on " + baseUrl + " and ws://127.0.0.1:" + ((InetSocketAddress) ws.localAddress()).getPort() + "/");
        return new Main(http, ws, api);
    }

    public String httpUrl() {
        return "http://127.0.0.1:" + ((InetSocketAddress) http.localAddress()).getPort() + "/";
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + ((InetSocketAddress) ws.localAddress()).getPort() + "/";
    }

    public void stop() {
        http.close();
        ws.close();
        http.eventLoop().parent().shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static InputStream open(String setting, String shipped) throws Exception {
        String file = System.getProperty(setting);
        return file != null ? new FileInputStream(file) : Main.class.getResourceAsStream(shipped);
    }

    static void log(String text) {
        System.out.println("[backend] " + text);
    }
}
