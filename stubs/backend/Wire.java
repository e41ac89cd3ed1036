package backend;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's backend: the byte-level envelope the app's RPC and pipe clients write and
 * read. Header blocks are "name:value" lines ended by an empty line; bodies may be compressed,
 * DES-encrypted with a client key, or RSA-encrypted (PKCS1, 128-byte blocks) to this server's key.
 */
final class Wire {
    static final String UTF8 = "UTF-8";
    static PrivateKey privateKey;
    static int keyVersion;

    private Wire() { }

    /** Reads the private key (base64 PKCS8) whose public half the app's config setting names. */
    static void loadKey(InputStream in, int version) throws Exception {
        String b64 = new String(read(in), StandardCharsets.US_ASCII).replaceAll("\\s", "");
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(b64)));
        keyVersion = version;
    }

    /** Splits "name:value\n...\n\n" off data into headers; returns the rest. */
    static byte[] split(byte[] data, Map<String, String> headers) {
        int start = 0;
        for (int i = 0; i < data.length; i++) {
            if (data[i] != '\n') continue;
            if (i == start) return java.util.Arrays.copyOfRange(data, i + 1, data.length);
            String line = new String(data, start, i - start, StandardCharsets.UTF_8);
            int c = line.indexOf(':');
            if (c > 0) headers.put(line.substring(0, c).trim(), line.substring(c + 1).trim());
            start = i + 1;
        }
        return new byte[0];
    }

    static byte[] frame(Map<String, ?> headers, byte[] body) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> e : headers.entrySet()) sb.append(e.getKey()).append(':').append(e.getValue()).append('\n');
        return concat(sb.append('\n').toString().getBytes(StandardCharsets.UTF_8), body);
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] r = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    static Map<String, String> query(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q != null) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(kv.substring(0, i), decode(kv.substring(i + 1)));
        }
        return m;
    }

    /** Cookie header "a=1; b=2" into a map. */
    static Map<String, String> cookies(String header) {
        Map<String, String> m = new LinkedHashMap<>();
        if (header != null) for (String kv : header.split(";")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(kv.substring(0, i).trim(), decode(kv.substring(i + 1).trim()));
        }
        return m;
    }

    /** Undoes the client's compression: gzip or zlib (deflate with or without its header). */
    static byte[] inflate(byte[] data) throws Exception {
        if (data.length > 2 && (data[0] & 0xff) == 0x1f && (data[1] & 0xff) == 0x8b)
            return read(new GZIPInputStream(new ByteArrayInputStream(data)));
        boolean zlib = data.length > 1 && (data[0] & 0x0f) == 8 && ((data[0] & 0xff) << 8 | (data[1] & 0xff)) % 31 == 0;
        return read(new InflaterInputStream(new ByteArrayInputStream(data), new Inflater(!zlib)));
    }

    static byte[] gzip(byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream z = new GZIPOutputStream(out)) { z.write(data); }
        return out.toByteArray();
    }

    static byte[] rsaDecrypt(byte[] data) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.DECRYPT_MODE, privateKey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int block = 128;
        for (int off = 0; off < data.length; off += block) out.write(c.doFinal(data, off, Math.min(block, data.length - off)));
        return out.toByteArray();
    }

    static byte[] des(int mode, byte[] key, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "DES"));
        return c.doFinal(data);
    }

    static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF8);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] b64(String s) {
        return Base64.getMimeDecoder().decode(s);
    }
}
