/*
 * Turns a completed OkHttp response into a captured HTTP event and posts it on the event bus.
 * sendHttpEvent timestamps the end, rebuilds the response, wraps it in an HttpExchange and asks
 * the inherited findMatchingRule for a filter rule; without a rule nothing is sent. With a rule,
 * the request and response payloads are built with that rule's size limit, combined with URL,
 * method, status and timing into an HttpEvent, and dispatched. The payload builders log and return
 * an empty Payload on IO or null-pointer failures rather than throwing.
 */
package com.soltefen.mobile.network;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public abstract class HttpEventReporter extends EventReporterBase {

    public static final Logger LOG = LogFactory.getLogger(HttpEventReporter.class);

    public final com.soltefen.mobile.event.EventBus eventManager;

    public HttpEventReporter(com.soltefen.mobile.event.EventBus event , com.soltefen.mobile.config.ConfigNode config) {
        super(config);
        eventManager = event;
    }



    /**
     * Used for the response copy, which already holds no more than the size limit, so the whole
     * buffer is read.
     */
    public final byte[] readBodyBytes(final Buffer buffer, boolean truncated) {
        return StreamUtils.toBytes(buffer.readByteArray(), truncated);
    }

    public Payload buildRequestPayload(final Request request, final String hostname, final HttpExchange exchange, final int maxBufferSize) {

        try {
            final RequestBody body = request.body();

            // A missing body counts as length 0 and an unknown length from OkHttp is -1, so in
            // both cases no body bytes are captured below.
            long contentLength = body == null ? 0 : body.contentLength();
            final Buffer buffer;

            boolean truncating = false;
            byte[] requestBodyBytes = null;


            // Bodies up to twice the limit are written out and cut to the limit; larger ones keep
            // only their declared length. Example with a limit of 4096: 6000 bytes yields 4096
            // bytes and truncating true, while 9000 exceeds 8192 and yields no bytes, truncating
            // false and length 9000.
            if ( contentLength > 0 && contentLength <= maxBufferSize * 2 ) {
                buffer = new Buffer();
                body.writeTo(buffer);

                long consumableBytes = maxBufferSize < contentLength ? maxBufferSize : contentLength;
                truncating = contentLength > maxBufferSize;
                requestBodyBytes = StreamUtils.toBytes(buffer.readByteArray(consumableBytes), truncating);
            }

            // getRequestHeaders builds a new HashMap on each call, so adding Host here changes
            // only this payload's copy.
            Map<String, List<String>> headers = exchange.getRequestHeaders();

            if ( hostname != null && headers != null && !headers.containsKey("Host") ) {
                headers.put("Host", Collections.singletonList(hostname));
            }

            return new Payload(headers, requestBodyBytes, contentLength, truncating, 0);

        } catch (IOException | NullPointerException e) {
            final Payload emptyPayload = new Payload();
            LOG.log('e', "failed to create requestPayLoadData", e);
            return emptyPayload;
        }
    }

    public final HttpEvent buildHttpEvent(HttpExchange httpExchange, Payload requestPayload, Payload responsePayload) {

        String url = httpExchange.getUrl().toString();
        String requestType = httpExchange.getRequestMethod();
        int statusCode = httpExchange.getStatusCode();
        // Duration is in the units of the timestamps; a start of 1000 and an end of 1250 give 250.
        long duration = httpExchange.getEndTime() - httpExchange.getStartTime();
        return new HttpEvent(url, requestType, statusCode, requestPayload, responsePayload, duration, httpExchange.getStartTime(), 2);
    }

    public Payload buildResponsePayload(Response okResponse, HttpExchange httpExchange, final int maxBufferSize) {
        try {
            byte[] buildResponseBodyBytes = null;
            ResponseBody body;
            long responseLengthBytes = 0;
            long consumableResponseBytesCount;
            final Buffer buffer;
            boolean truncating = false;

            // A missing response or body source gives a payload with no body bytes and length 0.
            if (okResponse == null || (body = okResponse.body()) == null || body.source() == null) {
                buildResponseBodyBytes = null;
                responseLengthBytes = 0;
            } else {
                final BufferedSource realSource = body.source();
                realSource.k0(Long.MAX_VALUE); // unlimited

                Buffer realBuffer = body.source().l();
                responseLengthBytes = realBuffer.Z();
                // Example with a limit of 4096 and 10000 bytes present: 4096 bytes are copied and
                // truncating is true.
                if ( responseLengthBytes > 0 ) {
                    buffer = new Buffer();
                    consumableResponseBytesCount = maxBufferSize < responseLengthBytes ? maxBufferSize : responseLengthBytes;
                    truncating = responseLengthBytes > maxBufferSize;

                    // Buffer.copyTo leaves the bytes in the buffer it copies from, so only a copy
                    // is taken.
                    realSource.l().copyTo(buffer,0L, consumableResponseBytesCount);
                    buildResponseBodyBytes = readBodyBytes(buffer, truncating);
                }
            }

            return  new Payload(httpExchange.getResponseHeaders(), buildResponseBodyBytes,responseLengthBytes, truncating, 0);

        } catch (IOException | NullPointerException e) {
            final Payload emptyPayload = new Payload();
            LOG.log('e', "failed to create responsePayLoadData", e);
            return emptyPayload;
        }
    }

    public void sendHttpEvent(Object response, String hostName, long startTimeStamp) {
        // The end time is taken on entry, so the event's duration excludes the rule matching and
        // payload work below.
        long endTimeStamp = System.currentTimeMillis();
        if ( response != null ) {
            try {
                // A response of any other type throws ClassCastException, which the catch below
                // logs.
                Response okResponseAndroid = (Response) response;
                Response.Builder okResponseBuilder = okResponseAndroid.newBuilder();

                if ( okResponseAndroid.B() != null ) {
                    okResponseBuilder.headers(okResponseAndroid.B().headers());
                }
                Response okResponseNew = okResponseBuilder.build();

                HttpExchange httpExchange = new HttpExchange(okResponseNew, startTimeStamp, endTimeStamp);

                //filter
                FilterRule filterRule = findMatchingRule(httpExchange);

                // No matching rule means the exchange is filtered out and no event is posted.
                if ( filterRule != null) {
                    // build payload
                    Payload requestPayload = buildRequestPayload(okResponseNew.request(), hostName, httpExchange, filterRule.getMaxPayloadSize());
                    Payload responsePayload  = buildResponsePayload(okResponseNew, httpExchange, filterRule.getMaxPayloadSize());

                    // build HTTP event
                    HttpEvent httpEvent = buildHttpEvent(httpExchange, requestPayload, responsePayload);

                    // dispatch
                    dispatchEvent(httpEvent);
                }
            } catch (Exception e) {
                LOG.log('e', "SendHttpEvent Error", e);
            }
        }
    }

    public final void dispatchEvent(HttpEvent event) {
        // The HttpEvent travels under the data key rawhttp in an event named rawCapture, posted
        // with the PayLoad type.
        com.soltefen.mobile.event.Event e = new com.soltefen.mobile.event.Event("rawCapture");
        e.data.put("rawhttp", event);
        eventManager.post(com.soltefen.mobile.event.EventBus.EventType.PayLoad, e);
    }

}
