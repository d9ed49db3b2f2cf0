/*
 * Uploads the contents of an input stream with PUT, passing a known content length and an optional
 * progress listener to an input-stream body handler. It reads the reply as a string. The body
 * handler is built once, in the constructor, from the values passed at that point. The setters
 * change only the fields and what the getters return. On success the reply string goes to the
 * listener set through setListener.
 */
package com.evnovia.discount_business.network.base.requests;

import com.evnovia.discount_business.network.base.body.NGSHttpBodyHandlerInputStream;
import com.evnovia.discount_business.network.base.body.NGSProgressInputStream;
import com.evnovia.discount_business.network.base.respone.NGSHttpResponse;
import com.evnovia.discount_business.network.base.respone.NGSHttpResponseString;

import java.io.InputStream;
import java.util.Objects;

public class NGSHttpPutRequest extends NGSHttpBaseRequest<String, String> {

    //Listener
    private NGSHttpPutRequestListener listener = null;
    private InputStream inputStream;
    private long contentLength;
    private NGSProgressInputStream.NGSProgressInputStreamListener progressListener;

    public NGSHttpPutRequest(String url, InputStream inputStream,
                             long contentLength) {
        // This delegates with a null progress listener, so the upload reports no progress.
        this(url, inputStream, contentLength, null);
    }

    public NGSHttpPutRequest(String strUrl, InputStream inputStream,
                             long contentLength, NGSProgressInputStream.NGSProgressInputStreamListener listener) {
        super(strUrl);
        this.inputStream = inputStream;
        this.contentLength = contentLength;
        // All three fields must be assigned before createBodyRequest, because it reads them rather
        // than parameters.
        this.progressListener = listener;
        setBodyHandler(createBodyRequest());

    }

    private NGSHttpBodyHandlerInputStream createBodyRequest() {
        // A null stream throws NullPointerException with this message, and a length of 0 throws
        // the same type. A negative length passes both checks.
        Objects.requireNonNull(inputStream, "No input stream");
        if (contentLength == 0)
            throw new NullPointerException("Content Length is 0");

        NGSHttpBodyHandlerInputStream handlerInputStream = new NGSHttpBodyHandlerInputStream();
        // The handler receives the stream, its declared length and the progress listener together.
        handlerInputStream.setInputStream(inputStream, contentLength, progressListener);
        return handlerInputStream;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public NGSProgressInputStream.NGSProgressInputStreamListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(NGSProgressInputStream.NGSProgressInputStreamListener listener) {
        this.progressListener = listener;
    }

    @Override
    protected NGSHttpResponse<String> getResponseHandler() {
        return new NGSHttpResponseString();
    }

    @Override
    protected NGSHttpResponse<String> getErrorHandler() {
        return new NGSHttpResponseString();
    }

    @Override
    protected void parseResponse(String response) {

    }

    @Override
    protected void parseError(String response) {

    }

    @Override
    public void onRequestSuccess() {

        // The response string comes from NGSHttpResponseString, so it is the whole reply text.
        if (listener != null) {
            listener.onResponseArrived(getResponse());
        }

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public String getMethod() {
        return "PUT";
    }

    @Override
    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public interface NGSHttpPutRequestListener {
        public void onResponseArrived(String urlResponse);
    }

    public void setListener(NGSHttpPutRequestListener listener) {
        this.listener = listener;
    }
}
