/*
 * Wraps an InputStream so every byte passing through the read methods is also copied, up to a
 * caller-set limit, into an in-memory buffer, while a running total counts all bytes read. When a
 * read reports end of stream or the stream is closed, finish hands the captured bytes, the total
 * and the limit flag to every registered listener, once only. mark, reset, skip and available go
 * straight to the source, so skipped bytes are neither counted nor captured.
 */
package com.soltefen.mobile.network;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public class CapturingInputStream extends InputStream {

    public static final Logger LOG = LogFactory.getLogger(CapturingInputStream.class);

    /**
     * Capture limit passed to StreamUtils on each write; bytesRead keeps counting past it.
     */
    public final int maxBytes;
    public final Collection<StreamListener> listeners;
    public final InputStream source;
    /**
     * Set from the StreamUtils return value; once true, later reads still count bytes but no
     * longer write to the buffer.
     */
    public boolean limitReached;
    public long bytesRead;
    public final ByteArrayOutputStream buffer;
    /**
     * Guards finish so listeners are notified a single time, whether end of stream or close comes
     * first.
     */
    public boolean finished = false;

    public CapturingInputStream(InputStream source, int maxBytes ) {
        listeners = new ArrayList<>(1);
        limitReached = false;
        Objects.requireNonNull(source, "Internal InputStream can't be null");
        this.maxBytes = maxBytes;
        this.source = source;
        buffer = new ByteArrayOutputStream();
    }

    @Override
    public int available() throws IOException {
        return source.available();
    }

    @Override
    public void mark(int readLimit) {
        source.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    @Override
    public synchronized void reset() throws IOException {
        source.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return source.skip(n);
    }

    @Override
    public String toString() {
        return source.toString();
    }

    public void addListener(StreamListener listener) {
        listeners.add(listener);
    }

    @Override
    public int read(byte[] b) throws IOException {
        int read = source.read(b);
        // A read of -1 at end of stream reaches writeBytes, which then calls finish instead of
        // counting.
        writeBytes(b, 0, read);
        return read;
    }

    @Override
    public int read() throws IOException {
        int read = source.read();
        writeByte(read);
        return read;
    }

    @Override
    public void close() throws IOException {
        try {
            // finish runs before the source is closed so listeners still get what was captured
            // when the caller stops reading early; its failures are logged so the source is closed
            // regardless.
            finish();
            buffer.close();
        } catch (Exception e ) {
            LOG.log('e', "Failed closing stream", e);
        }
        source.close();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int read = source.read(b, off, len);
        writeBytes(b, off, read);
        return read;
    }


    public final void writeBytes(byte[] bytes, int offset, int read) {
        try {
            if ( read > -1 ) {
                // Example: read(b, 10, 60) returning 60 adds 60 here and offers b[10..69] to the
                // buffer.
                bytesRead += read;
                if (!limitReached) {
                    limitReached = StreamUtils.writeBytesLimited(bytes, offset, read, maxBytes, buffer, LOG);
                }
            } else {
                finish();
            }
        } catch (Exception e ) {
            LOG.log('e', "Failed to write into internal in inputstream event!");
        }
    }

    public final void writeByte(int readByte) {
        try {
            if ( readByte != -1 ) {
                bytesRead++;
                if (!limitReached) {
                    limitReached = StreamUtils.writeByteLimited(readByte, maxBytes, buffer, LOG);
                }
            } else {
                finish();
            }
        } catch (Exception e ) {
            LOG.log('e', "Failed to write internal oneByte in inputstream!");
        }
    }

    public final void finish() {
        if ( !finished ) {
            // Set before notifying, so an exception from a listener does not make a later call
            // retry; the catch sits outside the loop, so listeners after a failing one are
            // skipped.
            finished = true;
            try {
                final byte[] internalBuffer = StreamUtils.toBytes(buffer, limitReached);
                for (StreamListener l : listeners) {
                    l.onStreamComplete(internalBuffer, bytesRead, limitReached);
                }
            } catch (Exception e ) {
                LOG.log('e', "Failed handling on completed inputstream event", e);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || source.equals(obj);
    }

    @Override
    public int hashCode() {
        return source.hashCode();
    }
}
