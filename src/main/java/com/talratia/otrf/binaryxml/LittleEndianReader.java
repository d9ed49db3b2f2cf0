/*
 * Reads unsigned integers of one to four bytes from an InputStream, little-endian by default or
 * big-endian when the flag is set, and counts the bytes it consumes in position. reset binds a
 * stream and restores little-endian mode with position zero. close closes the stream, ignores any
 * IOException and resets to no stream. Public callers use readInt, readIntArray and skipInt, and a
 * short read ends in EOFException.
 */
package com.talratia.otrf.binaryxml;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class LittleEndianReader {
    public LittleEndianReader() {
    }

    public LittleEndianReader(InputStream in) {
        this.reset(in);
    }

    private InputStream stream;
    private boolean bigEndian;
    private int position;

    private int remaining()
    throws IOException {
        return stream.available();
    }

    private byte[] readBytes(int nBytes)
    throws IOException {
        byte[] bytes = new byte[nBytes];
        int n = stream.read(bytes);
        // position grows by whatever read returned, before the length check, so it is already
        // updated when EOFException is thrown.
        position += n;
        if (n != bytes.length) {
            throw new EOFException();
        }
        return bytes;
    }

    private void reset(InputStream in) {
        this.stream = in;
        bigEndian = false;
        position = 0;
    }

    private InputStream getStream() {
        return stream;
    }

    private int getPosition() {
        return position;
    }

    private void setBigEndian(boolean bigEndian) {
        this.bigEndian = bigEndian;
    }

    private boolean isBigEndian() {
        return bigEndian;
    }

    public final int readInt()
    throws IOException {
        return readNumber(4);
    }

    private int readShort()
    throws IOException {
        return readNumber(2);
    }

    private int readByte()
    throws IOException {
        return readNumber(1);
    }

    private int readNumber(int nBytes)
    throws IOException {
        // nBytes of 0 passes this check and returns 0 without reading.
        if (nBytes < 0 || nBytes > 4) {
            throw new IllegalArgumentException();
        }

        int value = 0;

        if (bigEndian) {
            // The first byte lands at the highest shift, so with nBytes 2 the bytes 0x12, 0x34
            // give 0x1234.
            for (int shift = (nBytes - 1) * 8; shift >= 0; shift -= 8) {
            	int n = stream.read();
                if (n == -1) {
                    throw new EOFException();
                }
                ++position;
                value |= (n << shift);
            }
        } else {
        	// The first byte lands at shift 0, so the bytes 0x34, 0x12 give 0x1234. Four bytes
        	// fill all 32 bits, so a top byte of 0x80 or more gives a negative int.
        	int numBits = nBytes * 8;
            for (int shift = 0; shift != numBits; shift += 8) {
            	int n = stream.read();
                if (n == -1) {
                    throw new EOFException();
                }
                ++position;
                value |= (n << shift);
            }
        }

        return value;
    }

    public final int[] readIntArray(int length)
    throws IOException {
        if (length < 0) {
            throw new IOException("Invalid array length (" + length + ").");
        }
        // Grow the array as data arrives so that its size follows the actual input.
        int[] array = new int[Math.min(length, 1024)];
        for (int i = 0; i < length; i++) {
            if (i == array.length) {
                // Doubling in long keeps the size from overflowing near Integer.MAX_VALUE, and the
                // min caps it at length.
                array = Arrays.copyOf(array, (int) Math.min((long) length, array.length * 2L));
            }
            array[i] = readInt();
        }
        return array;
    }

    private void fillIntArray(int[] array, int start, int length)
    throws IOException {
        // No bounds check is done: the caller must ensure that start + length is at most
        // array.length.
        for (int i = start; length > 0; i++, length--) {
            array[i] = readInt();
        }
    }

    private void skipWord()
    throws IOException {
    	// A skip shorter than 4 counts as end of data, even if the stream could still deliver
    	// more.
    	long skip = stream.skip(4);
        position += skip;
        if (skip != 4) {
            throw new EOFException();
        }
    }

    /**
     * EOFException is reported only if the stream ends before 4 bytes have been skipped.
     */
    public final void skipInt()
    throws IOException {
        // Reading and discarding through readInt advances position by exactly 4 and fails only
        // when read reports end of stream.
        readInt();
    }

    public final void close() {
        // A second close returns here, because reset(null) cleared the stream.
        if (this.stream == null)
        	return;
        
        try {
        	stream.close();
        } catch (IOException _ex) {
            //Do nothing
        }

        reset(null);
    }
}
