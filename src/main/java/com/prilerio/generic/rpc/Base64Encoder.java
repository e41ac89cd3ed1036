package com.prilerio.generic.rpc;

/**
 * Base64 encoder for Base64Codec; flags as android.util.Base64 (NO_PADDING 1, NO_WRAP 2, CRLF 4,
 * URL_SAFE 8). Lines hold 76 characters, each ended by "\n" ("\r\n" with CRLF).
 */
class Base64Encoder extends CodecBuffer {
    final boolean padding;
    final boolean lineBreaks;
    final boolean crlf;
    final boolean urlSafe;

    Base64Encoder(int flags, byte[] output) {
        this.data = output;
        this.padding = (flags & 1) == 0;
        this.lineBreaks = (flags & 2) == 0;
        this.crlf = (flags & 4) != 0;
        this.urlSafe = (flags & 8) != 0;
    }

    /** Encodes the whole input into data (sized by the caller); finish is always true here. */
    boolean process(byte[] input, int offset, int len, boolean finish) {
        byte[] plain = new byte[len];
        System.arraycopy(input, offset, plain, 0, len);
        java.util.Base64.Encoder encoder = urlSafe ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder();
        if (!padding) {
            encoder = encoder.withoutPadding();
        }
        byte[] encoded = encoder.encode(plain);
        length = 0;
        for (int i = 0; i < encoded.length; i++) {
            data[length++] = encoded[i];
            if (lineBreaks && ((i + 1) % 76 == 0 || i == encoded.length - 1)) {
                if (crlf) {
                    data[length++] = '\r';
                }
                data[length++] = '\n';
            }
        }
        return true;
    }
}
