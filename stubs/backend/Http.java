package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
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
 * the request was; failures of the call itself go back as a "text/shttp" status line.
 */
final class Http implements HttpHandler {
    static final int KEY_SECONDS = 3600;
    private final Api api;
    private final Map<String, byte[]> keys = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Http(Api api) {
        this.api = api;
    }

    @Override
    public void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = Wire.query(ex.getRequestURI().getRawQuery());
            String method = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = Wire.read(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, byte[]> files = new HashMap<>();
            if (type.startsWith("multipart/")) {
                type = multipart(type, body, files);
                body = files.remove("d");
            }
            if (body == null) body = new byte[0];
            if (!signed(ex, path, body)) { shttp(ex, 403, "bad signature"); return; }
            if (type.endsWith("zip")) body = Wire.inflate(body);
            Map<String, String> h = new HashMap<>();
            Map<String, Object> answer = new LinkedHashMap<>();
            byte[] key = null;
            if (type.startsWith("e/")) {
                if (q.containsKey("k")) {
                    key = keys.get(q.get("k"));
                    if (key == null) { send(ex, 496, "text/plain", "key expired".getBytes()); return; }
                    body = Wire.split(Wire.des(Cipher.DECRYPT_MODE, key, body), h);
                } else if (!String.valueOf(Wire.keyVersion).equals(q.get("c"))) {
                    shttp(ex, 400, "unknown key version " + q.get("c")); return;
                } else {
                    body = Wire.split(Wire.rsaDecrypt(body), h);
                    key = Wire.b64(h.get("dk"));
                    String tag = Long.toHexString(random.nextLong());
                    keys.put(tag, key);
                    answer.put("k", tag);
                    answer.put("ke", KEY_SECONDS);
                }
            } else {
                h.put("Cookie", ex.getRequestHeaders().getFirst("Cookie"));
            }
            Main.log(method + " u=" + q.get("u") + " d=" + new String(body, StandardCharsets.UTF_8));
            JSONObject params = body.length > 0 ? JSON.parseObject(new String(body, StandardCharsets.UTF_8)) : new JSONObject();
            JSONObject reply = api.call(method, params, Wire.cookies(h.get("Cookie")).get("s"), files);
            if (reply == null) { shttp(ex, 404, "no such method: " + method); return; }
            byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
            if (key != null) out = Wire.des(Cipher.ENCRYPT_MODE, key, Wire.frame(answer, out));
            send(ex, 200, key != null ? "e/b" : "text/json", out);
        } catch (Exception e) {
            Main.log("rpc failed: " + e);
            try { shttp(ex, 500, e.toString()); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    /** "g": MD5 hex of the path from the service token on and the query before "g", the User-Agent and clear Cookie, the body as sent. */
    private static boolean signed(HttpExchange ex, String path, byte[] body) throws Exception {
        String query = ex.getRequestURI().getRawQuery(), g = Wire.query(query).get("g");
        if (g == null) return false;
        String[] seg = path.split("/");
        String token = seg.length < 3 ? path : seg[seg.length - 3] + "/" + seg[seg.length - 2] + "/" + seg[seg.length - 1];
        java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
        md5.update((token + "?" + query.substring(0, query.lastIndexOf("&g="))).getBytes(StandardCharsets.UTF_8));
        for (String h : new String[] {"User-Agent", "Cookie"})
            if (ex.getRequestHeaders().containsKey(h)) md5.update(ex.getRequestHeaders().getFirst(h).getBytes(StandardCharsets.UTF_8));
        md5.update(body);
        return g.equals(String.format("%032x", new java.math.BigInteger(1, md5.digest())));
    }

    private static void shttp(HttpExchange ex, int code, String text) throws Exception {
        send(ex, 200, "text/shttp", ("HTTP/1.1 " + code + " Error\n\n" + text).getBytes(StandardCharsets.UTF_8));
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

    private static void send(HttpExchange ex, int code, String type, byte[] out) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        if (out.length > 1024) {
            out = Wire.gzip(out);
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
    }
}
