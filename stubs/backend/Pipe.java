package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;
import io.netty.util.AttributeKey;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import javax.crypto.Cipher;

/**
 * Stands in for the app's backend websockets. "/pipe" is the push pipe: the app opens it with
 * "\n" + [RSA of] "dk:<des key>\n\n" + identity JSON; it gets a pipe config message (type 5) with
 * its pipe key, pings carrying an ack message (type 4), and pushes, each "\n" + [DES of] "\n" + JSON.
 * "/proxy" carries RPC calls: "m:<1 des|2 zip>\n\n" + "p:..\nsq:..\nCookie:..\n\n" + JSON in, the same
 * with "sq", status "c" and "Content-Type" out.
 */
final class Pipe extends SimpleChannelInboundHandler<BinaryWebSocketFrame> {
    static final int PING_SECONDS = 60;
    private static final AttributeKey<Map<String, String>> QUERY = AttributeKey.valueOf("query");
    private static final AttributeKey<byte[]> KEY = AttributeKey.valueOf("key");
    private static final AttributeKey<Boolean> PROXY = AttributeKey.valueOf("proxy");
    private static final AttributeKey<String> COOKIE = AttributeKey.valueOf("cookie");
    private final Api api;
    private final Map<String, Channel> pipes = new ConcurrentHashMap<>();

    Pipe(Api api) {
        this.api = api;
    }

    Channel start(NioEventLoopGroup group, int port) throws InterruptedException {
        Pipe self = this;
        return new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(1 << 20),
                                new WebSocketServerProtocolHandler("/", null, false, 1 << 20, false, true), self);
                    }
                }).bind("127.0.0.1", port).sync().channel();
    }

    @Override
    public boolean isSharable() {
        return true;
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (!(evt instanceof WebSocketServerProtocolHandler.HandshakeComplete)) return;
        URI uri = URI.create(((WebSocketServerProtocolHandler.HandshakeComplete) evt).requestUri());
        Map<String, String> q = Wire.query(uri.getRawQuery());
        ctx.channel().attr(QUERY).set(q);
        ctx.channel().attr(PROXY).set(uri.getPath().startsWith("/proxy"));
        if (uri.getPath().startsWith("/proxy") && q.containsKey("k"))
            ctx.channel().attr(KEY).set(Wire.rsaDecrypt(Wire.b64(q.get("k"))));
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, BinaryWebSocketFrame f) throws Exception {
        Channel ch = ctx.channel();
        byte[] data = ByteBufUtil.getBytes(f.content());
        if (ch.attr(PROXY).get()) {
            proxy(ch, data);
        } else {
            init(ch, data);
        }
    }

    /** The pipe's first frame: who the app is; answered with its pipe key or returnCode -3. */
    private void init(Channel ch, byte[] data) throws Exception {
        byte[] body = Wire.split(data, new HashMap<>());
        if (!"0".equals(ch.attr(QUERY).get().getOrDefault("c", "0"))) {
            Map<String, String> h = new HashMap<>();
            body = Wire.split(Wire.rsaDecrypt(body), h);
            ch.attr(KEY).set(Wire.b64(h.get("dk")));
        }
        JSONObject id = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        String uid = id.containsKey("uid") ? id.getString("uid") : id.getString("id");
        String session = id.containsKey("session") ? id.getString("session") : id.getString("se");
        JSONObject config = new JSONObject(new LinkedHashMap<>());
        config.put("msgType", 5);
        config.put("flag", 1);
        config.put("createTime", System.currentTimeMillis());
        if (api.store.userOf(session) != null && api.store.userOf(session).getString("uid").equals(uid)) {
            config.put("pipeKey", Long.toHexString(System.nanoTime()));
            config.put("loadOfflineInterval", 900000);
            config.put("pingInterval", PING_SECONDS * 1000);
            pipes.put(uid, ch);
            io.netty.util.concurrent.Future<?> pings = ch.eventLoop().scheduleAtFixedRate(() -> ping(ch), PING_SECONDS, PING_SECONDS, TimeUnit.SECONDS);
            ch.closeFuture().addListener(f -> {
                pings.cancel(false);
                pipes.remove(uid, ch);
            });
            Main.log("pipe open for " + uid);
        } else {
            config.put("returnCode", -3);
        }
        ch.writeAndFlush(new BinaryWebSocketFrame(Unpooled.wrappedBuffer(seal(ch, config))));
    }

    private static void ping(Channel ch) {
        JSONObject ack = new JSONObject();
        ack.put("msgType", 4);
        ack.put("flag", 1);
        ack.put("createTime", System.currentTimeMillis());
        ch.writeAndFlush(new PingWebSocketFrame(Unpooled.wrappedBuffer(("\n" + ack.toJSONString()).getBytes(StandardCharsets.UTF_8))));
    }

    private static byte[] seal(Channel ch, JSONObject msg) throws Exception {
        byte[] inner = ("\n" + msg.toJSONString()).getBytes(StandardCharsets.UTF_8);
        byte[] key = ch.attr(KEY).get();
        return Wire.concat("\n".getBytes(), key == null ? inner : Wire.des(Cipher.ENCRYPT_MODE, key, inner));
    }

    /** Sends a message down the user's pipe if it is open; true if it went. */
    boolean push(String uid, JSONObject msg) {
        Channel ch = pipes.get(uid);
        if (ch == null || !ch.isActive()) return false;
        try {
            ch.writeAndFlush(new BinaryWebSocketFrame(Unpooled.wrappedBuffer(seal(ch, msg))));
            return true;
        } catch (Exception e) {
            Main.log("push failed: " + e);
            return false;
        }
    }

    /** One RPC call over the proxy socket. */
    private void proxy(Channel ch, byte[] data) throws Exception {
        Map<String, String> h = new HashMap<>();
        byte[] body = Wire.split(data, h);
        int m = Integer.parseInt(h.getOrDefault("m", "0"));
        byte[] key = ch.attr(KEY).get();
        if ((m & 2) != 0) body = Wire.inflate(body);
        if ((m & 1) != 0) body = Wire.des(Cipher.DECRYPT_MODE, key, body);
        h.clear();
        body = Wire.split(body, h);
        if (h.containsKey("Cookie")) ch.attr(COOKIE).set(h.get("Cookie"));
        String p = h.getOrDefault("p", "");
        Main.log("proxy " + p + " d=" + new String(body, StandardCharsets.UTF_8));
        JSONObject reply = api.call(p.substring(p.lastIndexOf('/') + 1), JSON.parseObject(new String(body, StandardCharsets.UTF_8)),
                Wire.cookies(ch.attr(COOKIE).get()).get("s"), new HashMap<>());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("sq", h.get("sq"));
        out.put("c", reply == null ? 404 : 200);
        out.put("Content-Type", "text/json");
        byte[] msg = Wire.frame(out, (reply == null ? "no such method" : reply.toJSONString()).getBytes(StandardCharsets.UTF_8));
        if (key != null) msg = Wire.des(Cipher.ENCRYPT_MODE, key, msg);
        ByteBuf buf = Unpooled.wrappedBuffer(Wire.concat(("m:" + (key != null ? 1 : 0) + "\n\n").getBytes(), msg));
        ch.writeAndFlush(new BinaryWebSocketFrame(buf));
    }
}
