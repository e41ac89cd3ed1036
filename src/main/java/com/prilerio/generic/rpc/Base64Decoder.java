package com.prilerio.generic.rpc;

/**
 * Base64 decoder for Base64Codec: skips line breaks and other characters outside the alphabet,
 * takes padded or unpadded input, the URL-safe alphabet with URL_SAFE (8).
 */
class Base64Decoder extends CodecBuffer {
    private final boolean urlSafe;

    Base64Decoder(int flags, byte[] output) {
        this.data = output;
        this.urlSafe = (flags & 8) != 0;
    }

    /** Decodes the whole input into data; false for input that is not base64. */
    boolean process(byte[] input, int offset, int len, boolean finish) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = offset; i < offset + len; i++) {
            char c = (char) (input[i] & 0xff);
            boolean letter = (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '=';
            if (letter || (urlSafe ? (c == '-' || c == '_') : (c == '+' || c == '/'))) {
                sb.append(c);
            }
        }
        byte[] decoded;
        try {
            decoded = (urlSafe ? java.util.Base64.getUrlDecoder() : java.util.Base64.getDecoder()).decode(sb.toString());
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (decoded.length > data.length) {
            return false;
        }
        System.arraycopy(decoded, 0, data, 0, decoded.length);
        length = decoded.length;
        return true;
    }
}
