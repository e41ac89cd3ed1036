package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import io.netty.buffer.ByteBufUtil;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;

/**
 * Stands in for the app's backend RPC endpoint: ".../IXxxService/1/method?v=&t=&n=&u=&di=&r=&c=|k=&g=".
 * The body "d" is JSON ("t/j"), or the DES/RSA envelope ("e/b": RSA of "Cookie:..\ndk:<des key>\n\njson"
 * on first use, then DES with that key under the tag "k" handed back); "zip" types are compressed.
 * The answer is {"c":code,"e":error,"r":result,"v":session}, DES-encrypted behind "k"/"ke" headers when
 * the request was; failures of the call itself go back as a "text/shttp" status line. Header names
 * go out as written ("Content-Type"): the app looks them up by exact name. The data file's web
 * pages ("pages", by path) are answered as HTML; the images that it names, at "/cdn/" + id (the app's CDN setting), as PNG.
 */
@ChannelHandler.Sharable
final class Http extends SimpleChannelInboundHandler<FullHttpRequest> {
    static final int KEY_SECONDS = 3600;
    static final java.time.format.DateTimeFormatter DATE = java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME;
    private final Api api;
    private final Map<String, byte[]> keys = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Http(Api api) {
        this.api = api;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ex, FullHttpRequest req) {
        try {
            URI uri = URI.create(req.uri());
            String path = uri.getPath();
            Map<String, String> q = Wire.query(uri.getRawQuery());
            String method = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = ByteBufUtil.getBytes(req.content());
            if (path.startsWith("/pic/")) {
                byte[] pic = Main.PICTURES.get(path.substring(5));
                send(ex, req, pic != null ? 200 : 404, "image/jpeg", pic != null ? pic : new byte[0]);
                return;
            }
            if (path.startsWith("/cdn/")) {
                // an image by the id that the data file gives: backend/cdn/<id>.png; an image style after '@' ("@!bn...") is not applied
                java.io.InputStream in = Main.class.getResourceAsStream("cdn/" + path.substring(5).split("@")[0] + ".png");
                send(ex, req, in != null ? 200 : 404, "image/png", in != null ? Wire.read(in) : new byte[0]);
                return;
            }
            if (path.startsWith("/download/")) {
                // the update that the data file's check offers: backend/download/<name>, a plain placeholder
                java.io.InputStream in = Main.class.getResourceAsStream(path.substring(1));
                send(ex, req, in != null ? 200 : 404, "application/vnd.android.package-archive", in != null ? Wire.read(in) : new byte[0]);
                return;
            }
            String page = api.store.data.getJSONObject("pages").getString(path.substring(1));
            if (page != null) {
                send(ex, req, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = String.valueOf(req.headers().get("Content-Type"));
            Map<String, byte[]> files = new HashMap<>();
            if (type.startsWith("multipart/")) {
                type = multipart(type, body, files);
                body = files.remove("d");
            }
            if (body == null) body = new byte[0];
            if (!signed(req, path, body)) { shttp(ex, req, 403, "bad signature"); return; }
            if (type.endsWith("zip")) body = Wire.inflate(body);
            Map<String, String> h = new HashMap<>();
            Map<String, Object> answer = new LinkedHashMap<>();
            byte[] key = null;
            if (type.startsWith("e/")) {
                if (q.containsKey("k")) {
                    key = keys.get(q.get("k"));
                    if (key == null) { send(ex, req, 496, "text/plain", "key expired".getBytes()); return; }
                    body = Wire.split(Wire.des(Cipher.DECRYPT_MODE, key, body), h);
                } else if (!String.valueOf(Wire.keyVersion).equals(q.get("c"))) {
                    shttp(ex, req, 400, "unknown key version " + q.get("c")); return;
                } else {
                    body = Wire.split(Wire.rsaDecrypt(body), h);
                    key = Wire.b64(h.get("dk"));
                    String tag = Long.toHexString(random.nextLong());
                    keys.put(tag, key);
                    answer.put("k", tag);
                    answer.put("ke", KEY_SECONDS);
                }
            } else {
                h.put("Cookie", req.headers().get("Cookie"));
            }
            Main.log(method + " u=" + q.get("u") + " d=" + new String(body, StandardCharsets.UTF_8));
            JSONObject params = body.length > 0 ? JSON.parseObject(new String(body, StandardCharsets.UTF_8)) : new JSONObject();
            JSONObject reply = api.call(method, params, Wire.cookies(h.get("Cookie")).get("s"), files);
            if (reply == null) { shttp(ex, req, 404, "no such method: " + method); return; }
            byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
            if (key != null) out = Wire.des(Cipher.ENCRYPT_MODE, key, Wire.frame(answer, out));
            send(ex, req, 200, key != null ? "e/b" : "text/json", out);
        } catch (Exception e) {
            Main.log("rpc failed: " + e);
            try { shttp(ex, req, 500, e.toString()); } catch (Exception ignored) { }
        }
    }

    /** "g": MD5 hex of the path from the service token on and the query before "g", the User-Agent and clear Cookie, the body as sent. */
    private static boolean signed(FullHttpRequest req, String path, byte[] body) throws Exception {
        String query = URI.create(req.uri()).getRawQuery(), g = Wire.query(query).get("g");
        if (g == null) return false;
        String[] seg = path.split("/");
        String token = seg.length < 3 ? path : seg[seg.length - 3] + "/" + seg[seg.length - 2] + "/" + seg[seg.length - 1];
        java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
        md5.update((token + "?" + query.substring(0, query.lastIndexOf("&g="))).getBytes(StandardCharsets.UTF_8));
        for (String h : new String[] {"User-Agent", "Cookie"})
            if (req.headers().contains(h)) md5.update(req.headers().get(h).getBytes(StandardCharsets.UTF_8));
        md5.update(body);
        return g.equals(String.format("%032x", new java.math.BigInteger(1, md5.digest())));
    }

    private static void shttp(ChannelHandlerContext ex, FullHttpRequest req, int code, String text) throws Exception {
        send(ex, req, 200, "text/shttp", ("HTTP/1.1 " + code + " Error\n\n" + text).getBytes(StandardCharsets.UTF_8));
    }

    /** Splits a form into its parts by name; returns the content type of part "d". */
    private static String multipart(String type, byte[] body, Map<String, byte[]> parts) {
        String sep = "\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = "\r\n" + new String(body, StandardCharsets.ISO_8859_1), dType = "t/j";
        for (String part : all.split(java.util.regex.Pattern.quote(sep))) {
            int end = part.indexOf("\r\n\r\n"), n = part.indexOf("name=\"");
            if (end < 0 || n < 0) continue;
            String name = part.substring(n + 6, part.indexOf('"', n + 6)), head = part.substring(0, end);
            if (name.equals("d") && head.contains("Content-Type:")) dType = head.substring(head.indexOf("Content-Type:") + 13).trim().split("\\s")[0];
            parts.put(name, part.substring(end + 4).getBytes(StandardCharsets.ISO_8859_1));
        }
        return dType;
    }

    private static void send(ChannelHandlerContext ex, FullHttpRequest req, int code, String type, byte[] out) throws Exception {
        FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(code));
        res.headers().set("Content-Type", type);
        res.headers().set("Date", DATE.format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)));
        if (out.length > 1024) {
            out = Wire.gzip(out);
            res.headers().set("Content-Encoding", "gzip");
        }
        res.content().writeBytes(out);
        HttpUtil.setContentLength(res, out.length);
        io.netty.channel.ChannelFuture sent = ex.writeAndFlush(res);
        if (!HttpUtil.isKeepAlive(req)) sent.addListener(io.netty.channel.ChannelFutureListener.CLOSE);
    }
}
