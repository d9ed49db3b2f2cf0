package com.evnovia.discount_business.network.base.body;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Streams a body from an InputStream; it has no byte array, so the length comes from
 * setInputStream.
 */
public class NGSHttpBodyHandlerInputStream extends NGSHttpBodyHandler {
    private NGSProgressInputStream inputStream = null;
    private long contentLength;


    @Override
    public byte[] getContentAsBytes() {
        // No in-memory copy; getContentLength is overridden so the base version never reads this
        // null.
        return null;
    }


    public void setInputStream(InputStream fileInputStream, long length) {
        setInputStream(fileInputStream, length, null);
    }


    public void setInputStream(InputStream fileInputStream, long length, NGSProgressInputStream.NGSProgressInputStreamListener listener) {
        // Wraps the stream so each read reports progress against the given length.
        inputStream = new NGSProgressInputStream(fileInputStream, length, listener);
        this.contentLength = length;
    }


    public NGSProgressInputStream getInputStream() {
        return inputStream;
    }


    @Override
    public boolean isEmpty() {
        // Empty when no stream is set or the declared length is 0; available() is not asked, as
        // many streams report 0 before their first read.
        return inputStream == null || contentLength == 0;
    }


    @Override
    public long getContentLength() {
        return contentLength;
    }


    @Override
    public void writeToStream(OutputStream outStream) {
        try {
            // Copies the bytes as they are, so the body keeps contentLength bytes.
            byte[] buffer = new byte[4096];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, count);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
