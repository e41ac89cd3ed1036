package backend;

import com.sun.net.httpserver.HttpServer;
import io.netty.channel.Channel;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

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
    private final HttpServer http;
    private final Channel ws;
    public final Api api;

    private Main(HttpServer http, Channel ws, Api api) {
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
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new Http(api));
        http.createContext("/pic/", ex -> {
            byte[] pic = PICTURES.getOrDefault(ex.getRequestURI().getPath().substring(5), new byte[0]);
            ex.sendResponseHeaders(pic.length > 0 ? 200 : 404, pic.length > 0 ? pic.length : -1);
            ex.getResponseBody().write(pic);
            ex.close();
        });
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        int httpPort = http.getAddress().getPort();
        api.pipe = new Pipe(api);
        Channel ws = api.pipe.start(port == 0 ? 0 : port + 1);
        baseUrl = "http://127.0.0.1:" + httpPort + "/";
        System.out.println("backend listening on " + baseUrl + " and ws://127.0.0.1:" + ((InetSocketAddress) ws.localAddress()).getPort() + "/");
        return new Main(http, ws, api);
    }

    public String httpUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + ((InetSocketAddress) ws.localAddress()).getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        ws.close();
    }

    private static InputStream open(String setting, String shipped) throws Exception {
        String file = System.getProperty(setting);
        return file != null ? new FileInputStream(file) : Main.class.getResourceAsStream(shipped);
    }

    static void log(String text) {
        System.out.println("[backend] " + text);
    }
}
