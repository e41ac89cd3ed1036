package com.prilerio.config;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's settings: the debug flag, the server addresses by name and the RPC key. Each is read
 * from a Java system property "prilerio.NAME", e.g. -Dprilerio.Business=http://127.0.0.1:9000/;
 * unset addresses fall back to "prilerio.server" (default http://127.0.0.1:8080/): the service
 * names (Business, Auth, Log, ...) use it as is, "Long" (the pipe) is its ws:// form + "pipe", and
 * the web pages (Site, CDN, Apph5, ...) are its sub-folder named after them in lower case.
 * "RpcProxy" (websocket proxy for RPC calls) is off unless set. A setting may list several
 * addresses separated by ","; a failed connection moves that name on to the next one.
 */
public class AppConfig {

    private static final String PREFIX = "prilerio.";

    public static final boolean DEBUG_MODE = Boolean.parseBoolean(System.getProperty(PREFIX + "debug", "false"));

    public static final boolean isDebug = DEBUG_MODE;

    /** Which of a setting's addresses is in use, by name; moved on by reset. */
    private static final Map<String, Integer> selected = new ConcurrentHashMap<String, Integer>();

    private static String server() {
        String server = System.getProperty(PREFIX + "server", "http://127.0.0.1:8080/");
        return server.endsWith("/") ? server : server + "/";
    }

    private static String setting(String name) {
        String value = System.getProperty(PREFIX + name);
        if (value != null) {
            return value;
        }
        if ("RpcProxy".equals(name)) {
            return "";
        }
        if ("Long".equals(name)) {
            return server().replaceFirst("^http", "ws") + "pipe";
        }
        return server() + name.toLowerCase() + "/";
    }

    private static String select(String name, String value) {
        String[] addresses = value.split(",");
        Integer index = selected.get(name);
        return addresses[(index == null ? 0 : index) % addresses.length].trim();
    }

    /** The address of a web page root or server by name (Site, CDN, Apph5, Long, RpcProxy, ...). */
    public static String getValue(String name) {
        return select(name, setting(name));
    }

    public static String getString(String name) {
        return getValue(name);
    }

    public static String getBaseUrl(String name) {
        return getValue(name);
    }

    public static String getServerUrl(String name) {
        return getValue(name);
    }

    /** True when the named setting is given and not "false". */
    public static boolean getBoolean(String name) {
        String value = System.getProperty(PREFIX + name);
        return value != null && value.length() > 0 && !"false".equals(value);
    }

    /** The base url of an RPC service: its app key's setting, else the server. */
    public static String resolve(String appKey, String serviceName) {
        String value = System.getProperty(PREFIX + appKey);
        return select(appKey, value != null ? value : server());
    }

    public static String resolveAddress(String appKey, String serviceName) {
        return resolve(appKey, serviceName);
    }

    public static String resolveService(String appKey, String serviceName) {
        return resolve(appKey, serviceName);
    }

    public static String getServiceUrl(String appKey, String serviceName) {
        return resolve(appKey, serviceName);
    }

    /** A connection to the named server failed: the next of its addresses is used from now on. */
    public static void reset(String name) {
        Integer index = selected.get(name);
        selected.put(name, index == null ? 1 : index + 1);
    }

    public static void resetService(String name) {
        reset(name);
    }

    public static void refresh(String name) {
        reset(name);
    }

    public static void reconnect(String name) {
        reset(name);
    }

    public static void onConnectFailed(String name) {
        reset(name);
    }

    /** Version of the server's RSA key ("prilerio.keyVersion"); 0 sends requests unencrypted. */
    public static int getKeyVersion() {
        return getPublicKey() == null ? 0 : Integer.parseInt(System.getProperty(PREFIX + "keyVersion", "0"));
    }

    public static int getCertVersion() {
        return getKeyVersion();
    }

    /** The server's RSA public key, "prilerio.publicKey": base64 of its X.509 encoding. */
    public static PublicKey getPublicKey() {
        String encoded = System.getProperty(PREFIX + "publicKey");
        try {
            return encoded == null ? null : KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(encoded, Base64.DEFAULT)));
        } catch (Exception e) {
            throw new IllegalStateException("Invalid " + PREFIX + "publicKey", e);
        }
    }

    /** "production", or the name of a test environment ("prilerio.env", default "test"). */
    public static String getEnvironment() {
        return System.getProperty(PREFIX + "env", "test");
    }
}
