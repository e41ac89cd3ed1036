package com.prilerio.generic.rpc;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The server's time (synced from the HTTP "Date" header and the pipe's messages) and the small
 * helpers of the RPC wire format: "name:value" header blocks ended by an empty line, url-encoding,
 * zlib compression, the request nonce.
 */
public class ServerClock {

    /** Server time minus local time, in milliseconds. */
    private static volatile long offset = 0L;

    private static TimeoutListener listener = null;

    private static Handler handler = null;

    private static final SecureRandom random = new SecureRandom();

    private static final char[] hexDigits = "0123456789abcdef".toCharArray();

    /** The server's time now, in milliseconds. */
    public static long now() {
        return System.currentTimeMillis() + offset;
    }

    public static long currentTimeMillis() {
        return now();
    }

    public static long getTime() {
        return now();
    }

    /** The server's time now, in seconds. */
    public static long currentTime() {
        return now() / 1000L;
    }

    /** Takes the given server time (milliseconds) as now. */
    public static void setTime(long serverTime) {
        offset = serverTime - System.currentTimeMillis();
    }

    /** Takes the given server time as now and tells the listener. */
    public static void syncTime(long serverTime) {
        setTime(serverTime);
        TimeoutListener l = listener;
        if (l != null) {
            l.onTimeout(serverTime);
        }
    }

    /** Syncs from an HTTP date ("Date" header). */
    public static void sync(String httpDate) {
        Date date = parseDate(httpDate);
        if (date != null) {
            syncTime(date.getTime());
        }
    }

    public static void setListener(TimeoutListener l) {
        listener = l;
    }

    /** HTTP / cookie date, e.g. "Tue, 15 Nov 1994 08:12:31 GMT" or "Tue, 15-Nov-1994 08:12:31 GMT"; null if neither. */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[] {"EEE, dd MMM yyyy HH:mm:ss zzz", "EEE, dd-MMM-yyyy HH:mm:ss zzz"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                return format.parse(text.trim());
            } catch (Exception e) {
                // next pattern
            }
        }
        return null;
    }

    /** The main thread's handler. */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String urlEncode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    public static String urlDecode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** A fresh random token for each request. */
    public static String nonce() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.currentTimeMillis());
    }

    /** MD5 of the UTF-8 text, in lower-case hex. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                out[i * 2] = hexDigits[(digest[i] >> 4) & 0xf];
                out[i * 2 + 1] = hexDigits[digest[i] & 0xf];
            }
            return new String(out);
        } catch (Exception e) {
            return "";
        }
    }

    /** Reads the "name:value" lines up to the first empty line into headers; returns the bytes after it, or null if no empty line ends the block. */
    public static byte[] splitHeaders(byte[] data, Map<String, Object> headers) {
        return splitHeadersAt(data, headers, 0);
    }

    public static byte[] splitHeadersAt(byte[] data, Map<String, Object> headers, int offset) {
        if (data == null) {
            return null;
        }
        int start = offset;
        for (int i = offset; i < data.length; i++) {
            if (data[i] != '\n') {
                continue;
            }
            if (i == start) {
                byte[] body = new byte[data.length - i - 1];
                System.arraycopy(data, i + 1, body, 0, body.length);
                return body;
            }
            String line;
            try {
                line = new String(data, start, i - start, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return null;
            }
            int colon = line.indexOf(':');
            if (colon > 0 && headers != null) {
                headers.put(line.substring(0, colon), line.substring(colon + 1));
            }
            start = i + 1;
        }
        return null;
    }

    /** The UTF-8 JSON object in data; null if there is none. */
    public static JSONObject parseJson(byte[] data) {
        if (data == null || data.length < 1) {
            return null;
        }
        try {
            return JSON.parseObject(new String(data, "UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    /** zlib compression. */
    public static byte[] compress(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 16);
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    /** Reverse of compress; null if data is not zlib. */
    public static byte[] decompress(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2 + 16);
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return null;
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
