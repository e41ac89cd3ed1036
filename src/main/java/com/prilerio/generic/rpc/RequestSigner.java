package com.prilerio.generic.rpc;

import java.security.MessageDigest;

/**
 * Signs an RPC request (its "g" query parameter): the lower-case hex MD5 of the UTF-8 path and
 * query (from the service token on, without "g"), then the UTF-8 User-Agent followed by the Cookie
 * header when sent in clear, then the body bytes as sent (null for none).
 */
public class RequestSigner {

    public static String sign(String pathAndQuery, String headers, byte[] body) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(pathAndQuery.getBytes("UTF-8"));
        md5.update(headers.getBytes("UTF-8"));
        if (body != null) {
            md5.update(body);
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : md5.digest()) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
