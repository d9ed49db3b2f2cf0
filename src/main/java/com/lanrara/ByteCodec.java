package com.lanrara;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 for values the policy reads or writes in encoded form.
 */
public final class ByteCodec {
    public static byte[] encode(byte[] bytes) {
        return Base64.encode(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String encoded) {
        return Base64.decode(encoded, Base64.DEFAULT);
    }

    public static String encodeString(String text) {
        return new String(encode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }
}
