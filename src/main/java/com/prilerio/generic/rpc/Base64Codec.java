package com.prilerio.generic.rpc;

import java.io.UnsupportedEncodingException;

//4个字符存储3个字节
public class Base64Codec {
    private Base64Codec() { }

    public static byte[] decode(String encodedStr, int flags) {
        return decode(encodedStr.getBytes(), flags);
    }

    public static byte[] decode(byte[] src, int flags) {
        return decode(src, 0, src.length, flags);
    }

    public static byte[] decode(byte[] input, int offset, int len, int flags) {
        // Allocate space for the most data the input could represent.
        // (It could contain less if it contains whitespace, etc.)
        Base64Decoder decoder = new Base64Decoder(flags, new byte[len*3/4]);

        if (!decoder.process(input, offset, len, true)) {
            throw new IllegalArgumentException("bad base-64");
        }

        // Maybe we got lucky and allocated exactly enough output space.
        if (decoder.length == decoder.data.length) {
            return decoder.data;
        }

        // Need to shorten the array, so allocate a new one of the
        // right size and copy.
        byte[] temp = new byte[decoder.length];
        System.arraycopy(decoder.data, 0, temp, 0, decoder.length);
        return temp;
    }

    public static String encodeToString(byte[] input, int flags) {
        try {
            return new String(encode(input, flags), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            // US-ASCII is guaranteed to be available.
            throw new AssertionError(e);
        }
    }

    public static byte[] encode(byte[] input, int offset, int len, int flags) {
        Base64Encoder encoder = new Base64Encoder(flags, null);

        // Compute the exact length of the array we will produce.
        int output_len = len / 3 * 4;

        // Account for the tail of the data and the padding bytes, if any.
        if (encoder.padding) {
            if (len % 3 > 0) {
                output_len += 4;
            }
        } else {
            switch (len % 3) {
                case 0: break;
                case 1: output_len += 2; break;
                case 2: output_len += 3; break;
            }
        }

        // Account for the newlines, if any (one line per 57 input bytes).
        if (encoder.lineBreaks && len > 0) {
            int lines = ((len - 1) / 57 + 1);
            output_len += (encoder.crlf ? 2 : 1) * lines;
        }

        encoder.data = new byte[output_len];
        encoder.process(input, offset, len, true);

        assert encoder.length == output_len;
        return encoder.data;
    }

    public static byte[] encode(byte[] input, int flags) {
        return encode(input, 0, input.length, flags);
    }
}
