package com.talratia.taz.strings;

import java.nio.charset.StandardCharsets;

/**
 * Decodes strings stored as a mask byte followed by the masked payload bytes.
 */
public final class StringDecoder {
    private static String key = "D";

    // Folds each two-byte sequence with a high lead byte back into a single byte
    private static byte[] packBytes(String s) {
        if ((s != null ? s.length() : 0) == 0)
            return null;

        // Uses the platform default charset, so the folding assumes it yields two-byte sequences
        // here.
        byte[] buff = s.getBytes();
        byte[] out = new byte[buff.length];
        int n = 0;
        for (int i = 0; i < buff.length; ++i) {
            if ((buff[i] & 0xff) > 0x7f && i + 1 < buff.length)
                out[n++] = (byte) (((((buff[i] & 0xff) & 0x1f) << 6) + ((buff[++i] & 0xff) & 0x3f)));
            else
                out[n++] = buff[i];
        }

        // Trims to the folded length n, which is never more than the input length.
        byte[] res = new byte[n];
        for (int i = 0; i < n; ++i)
            res[i] = out[i];
        return res;
    }

    /**
     * Returns null on null or empty input, on fewer than two bytes after folding, or on any
     * exception.
     */
    public static String decode(String s) {
        try {
            String sKey = key;
            // The key field is only checked for presence; its value never enters the result.
            if (sKey == null || sKey.length() == 0)
                return null;
            if (s == null || s.length() == 0)
                return null;

            byte[] encoded = packBytes(s);
            if (encoded == null || encoded.length == 0 || encoded.length - 1 <= 0)
                return null;

            // The first byte is the XOR mask for every later byte, e.g. mask 0x20 turns 0x41 into
            // 0x61.
            byte mask = encoded[0];
            byte[] decoded = new byte[encoded.length - 1];

            int pos = 0;
            for (int i = 1; i < encoded.length; ++i)
                decoded[pos++] = (byte) (encoded[i] ^ mask);

            return new String(decoded, StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Same mask-then-payload layout as decode, without the byte folding.
     */
    private static String decodeBytes(byte[] buff) {
        if (buff == null || buff.length == 0)
            return null;
        if (buff.length - 1 <= 0)
            return null;

        byte key = buff[0];
        byte[] decoded = new byte[buff.length - 1];

        int pos = 0;
        for (int i = 1; i < buff.length; ++i)
            decoded[pos++] = (byte) (buff[i] ^ key);

        return new String(decoded, StandardCharsets.UTF_8);
    }
}
