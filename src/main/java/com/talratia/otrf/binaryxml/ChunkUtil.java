package com.talratia.otrf.binaryxml;

import java.io.IOException;

/**
 * Checks of the chunk headers of a compiled (binary) XML file.
 */
final class ChunkUtil {
    private ChunkUtil() {
    }

    /**
     * Reads the chunk's type word and refuses a chunk of another type.
     */
    static void checkType(LittleEndianReader reader, int expectedType) throws IOException {
        int type = reader.readInt();
        if (type != expectedType) {
            throw new IOException(String.format("Expected chunk of type 0x%08X, read 0x%08X.", expectedType, type));
        }
    }
}
