/*
 * Callbacks for observers of a stream, per byte and at completion.
 */
package com.soltefen.mobile.network;

import java.io.IOException;

public interface StreamListener {

    void onByte(int b) throws IOException;

    void onStreamComplete(byte[] buffer, long bytesRead, boolean limitReached) throws IOException;
}
