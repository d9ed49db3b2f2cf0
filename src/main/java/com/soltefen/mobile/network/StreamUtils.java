package com.soltefen.mobile.network;

import com.soltefen.mobile.logging.Logger;

import java.io.ByteArrayOutputStream;

/**
 * Copies captured body bytes up to a limit.
 */
final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * Writes what fits under maxBytes; true once the limit is reached.
     */
    static boolean writeBytesLimited(byte[] bytes, int offset, int length, long maxBytes, ByteArrayOutputStream buffer, Logger log) {
        long room = maxBytes - buffer.size();
        if (room <= 0) {
            return true;
        }
        int count = (int) Math.min(room, length);
        buffer.write(bytes, offset, count);
        if (count < length) {
            log.log('d', "captured body truncated at %d bytes", maxBytes);
            return true;
        }
        return buffer.size() >= maxBytes;
    }

    static boolean writeByteLimited(int value, long maxBytes, ByteArrayOutputStream buffer, Logger log) {
        if (buffer.size() >= maxBytes) {
            return true;
        }
        buffer.write(value);
        return buffer.size() >= maxBytes;
    }

    static byte[] toBytes(ByteArrayOutputStream buffer, boolean truncated) {
        return buffer.toByteArray();
    }

    static byte[] toBytes(byte[] bytes, boolean truncated) {
        return bytes;
    }
}
