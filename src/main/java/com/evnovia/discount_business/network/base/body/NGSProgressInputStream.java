/*
 * Wraps an input stream and counts the bytes that pass through each read. After every read that
 * returns data, it reports the running total and a percentage of the declared length to an
 * optional listener.
 */
package com.evnovia.discount_business.network.base.body;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class NGSProgressInputStream extends FilterInputStream {
    public interface NGSProgressInputStreamListener {
        public void onProgressUpdatePercent(float progress);

        public void onProgressUpdateBytes(int amountBytesRead);
    }


    private NGSProgressInputStreamListener progressListener;
    /**
     * The counter is an int, so totals beyond Integer.MAX_VALUE bytes wrap around.
     */
    private int currentProgressInBytes = 0;
    private long contentLength = 0;


    public NGSProgressInputStream(final InputStream in, long contentLength, NGSProgressInputStreamListener progressListener) {
        super(in);
        this.contentLength = contentLength;
        this.progressListener = progressListener;
    }


    private void publishProgress() {
        if (progressListener != null) {
            progressListener.onProgressUpdateBytes(currentProgressInBytes);
            float value = 0;
            // The percentage is bytes read divided by the declared length, times 100, rounded to
            // two decimals through a US-locale string; for example, 1024 of 4096 gives 25.0.
            double v = currentProgressInBytes * 1.0 / (contentLength * 1.0);
            String format = String.format(Locale.US, "%3.2f", v * 100);
            value = Float.parseFloat(format);
            progressListener.onProgressUpdatePercent(value);
        }
    }


    @Override
    public int read() throws IOException {
        int oneByte = super.read();
        if (oneByte != -1) {
            currentProgressInBytes++;
            publishProgress();
        }
        return oneByte;
    }


    @Override
    public int read(byte[] buffer) throws IOException {
        // Reads straight from the wrapped stream rather than through super, because
        // FilterInputStream.read(byte[]) would call the three-argument read below and count the
        // bytes twice.
        int bytesRead = in.read(buffer);
        if (bytesRead != -1) {
            currentProgressInBytes += bytesRead;
            publishProgress();
        }
        return bytesRead;
    }


    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead = super.read(buffer, offset, length);
        if (bytesRead != -1) {
            currentProgressInBytes += bytesRead;
            publishProgress();
        }
        return bytesRead;
    }

}
