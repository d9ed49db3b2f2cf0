package com.lanrara;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an HTTPS connection so that requests can be reported, headers and body rewritten by the
 * policy, or blocked. When blocked, the wrapped connection is never connected, and response
 * getters return fixed placeholder values.
 */
final public class HttpsConnectionWrapper extends HttpsURLConnection {
    /**
     * Set by report() so that the report and body send happen at most once per connection, however
     * many getters are called.
     */
    public boolean closed = false;
    public final HttpsURLConnection delegate;
    public final RequestParamFilter.RequestContext policy;
    /**
     * Holds the headers exactly as the caller set them, before any policy rewrite. The getters
     * return these, so the caller sees its own values rather than the encoded ones.
     */
    public final HashMap requestProperties = new HashMap();
    public RequestBodyStream bodyStream;
    public final List<EventRecord> ruleResults;
    public final boolean blocked;

    public HttpsConnectionWrapper(URL url, URLConnection delegate, RequestParamFilter.RequestContext policy, ArrayList<EventRecord> ruleResults) {
        super(url);
        this.delegate = (HttpsURLConnection) delegate;
        this.policy = policy;
        this.ruleResults = ruleResults;
        // Decision 2 means the request is blocked. It is read once here and never changes for this
        // connection.
        this.blocked = policy.state.mode == 2;
    }

    /**
     * Runs once, on the first connect, disconnect or response access. It flushes the buffered body
     * to the real stream and queues the rule results for upload.
     */
    public final void report() {
        if (!closed) {
            closed = true;

            // A local copy, so the null check and the send() call use the same reference.
            RequestBodyStream bodyStream = this.bodyStream;
            if (bodyStream != null) {
                bodyStream.send();
            }

            // Locked on the list so it cannot change while its records are being enqueued.
            synchronized (ruleResults) {
                LogUploader.getInstance().enqueueRecords(ruleResults);
            }
        }
    }

    /**
     * Swallows every byte, so a caller writing a body to a blocked request still succeeds.
     */
    public static final class NullOutputStream extends OutputStream {
        @Override
        public final void write(int i) {
        }
    }

    @Override
    public final void disconnect() {
        // Reporting comes first, so a request that is only disconnected is still logged.
        report();

        if (blocked) return;

        delegate.disconnect();
    }

    @Override
    public final boolean usingProxy() {
        return delegate.usingProxy();
    }

    @Override
    public final void connect() throws IOException {
        // The body must be sent before the real connect, because the buffered bytes only reach the
        // delegate in report().
        report();

        if (blocked) return;

        delegate.connect();
    }

    @Override
    public final void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        delegate.setHostnameVerifier(hostnameVerifier);
    }

    @Override
    public final HostnameVerifier getHostnameVerifier() {
        return delegate.getHostnameVerifier();
    }

    @Override
    public final void setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        delegate.setSSLSocketFactory(sslSocketFactory);
    }

    @Override
    public final SSLSocketFactory getSSLSocketFactory() {
        return delegate.getSSLSocketFactory();
    }

    @Override
    public final String getCipherSuite() {
        if (blocked) return null;

        return delegate.getCipherSuite();
    }

    @Override
    public final Certificate[] getLocalCertificates() {
        if (blocked) return null;

        return delegate.getLocalCertificates();
    }

    @Override
    public final Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        // Throws instead of returning null, because callers expect this exception when no peer was
        // verified.
        if (blocked) throw new SSLPeerUnverifiedException("blocked");

        return delegate.getServerCertificates();
    }

    @Override
    public final Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        if (blocked) return null;

        return delegate.getPeerPrincipal();
    }

    @Override
    public final Principal getLocalPrincipal() {
        if (blocked) return null;

        return delegate.getLocalPrincipal();
    }

    @Override
    public final void setFixedLengthStreamingMode(int i) {
        delegate.setFixedLengthStreamingMode(i);
    }

    @Override
    public final void setFixedLengthStreamingMode(long l) {
        // The length is narrowed to int before being passed on. A value above Integer.MAX_VALUE
        // does not keep its size.
        delegate.setFixedLengthStreamingMode((int) l);
    }

    @Override
    public final void setChunkedStreamingMode(int i) {
        delegate.setChunkedStreamingMode(i);
    }

    @Override
    public final String getHeaderField(int i) {
        // Reading any response value ends the request phase, so the report is flushed first.
        report();
        // A blocked request reports empty strings rather than null for header lookups.
        if (blocked) return "";

        return delegate.getHeaderField(i);
    }

    @Override
    public final String getHeaderFieldKey(int i) {
        report();
        if (blocked) return "";

        return delegate.getHeaderFieldKey(i);
    }

    @Override
    public final Map<String, List<String>> getRequestProperties() {
        return requestProperties;
    }

    /**
     * Returns the first value stored for the field as the caller set it, not the value sent after
     * encoding. Returns null if the field was never set.
     */
    @Override
    public final String getRequestProperty(String s) {
        List l = (List) requestProperties.get(s);
        if (l != null) {
            return (String) l.get(0);
        } else {
            return null;
        }
    }

    @Override
    public final void setRequestProperty(String field, String newValue) {
        // The Content-Length header is dropped in every locale-lowercased spelling, because a
        // policy rewrite of the body can change its length.
        if(field.toLowerCase(Locale.getDefault()).equals("content-length")) {
            return;
        }
        // Replaces any earlier values for this field, matching set semantics.
        LinkedList header = new LinkedList();
        header.add(newValue);
        requestProperties.put(field, header);

        if (newValue != null) {
            // A build state of 1 means the value is left unchanged. Any other state sends the
            // policy's output in its place.
            RequestParamFilter.EncodedResult result = policy.build(field, newValue, null);
            if (result.state != 1) {
                delegate.setRequestProperty(field, result.output);
            } else {
                delegate.setRequestProperty(field, newValue);
            }
        } else {
            // A null value skips policy evaluation and is passed straight to the delegate.
            delegate.addRequestProperty(field, null);
        }

    }

    @Override
    public final void addRequestProperty(String field, String newValue) {
        if(field.toLowerCase(Locale.getDefault()).equals("content-length")) {
            return;
        }
        // Appends to any earlier values, so several values can be stored under one field, keeping
        // the order they were added.
        List header = (List) requestProperties.get(field);
        if (header == null) {
            header = new LinkedList();
        }
        header.add(newValue);
        requestProperties.put(field, header);

        if (newValue != null) {
            RequestParamFilter.EncodedResult result = policy.build(field, newValue, null);
            if (result.state == 1) {
                delegate.addRequestProperty(field, newValue);
            } else {
                delegate.addRequestProperty(field, result.output);
            }
        } else {
            delegate.addRequestProperty(field, null);
        }
    }

    @Override
    public final String getHeaderField(String s) {
        report();
        if (blocked) return "";

        return delegate.getHeaderField(s);
    }

    @Override
    public final Map<String, List<String>> getHeaderFields() {
        report();
        if (blocked) return new HashMap<>();

        return delegate.getHeaderFields();
    }

    @Override
    public final long getHeaderFieldDate(String s, long l) {
        report();
        // A blocked response reports the current time for date headers.
        if (blocked) return System.currentTimeMillis();

        return delegate.getHeaderFieldDate(s, l);
    }

    @Override
    public final int getHeaderFieldInt(String s, int i) {
        report();
        if (blocked) return 0;

        return delegate.getHeaderFieldInt(s, i);
    }

    @Override
    public final long getHeaderFieldLong(String s, long l) {
        report();
        if (blocked) return 0;

        return delegate.getHeaderFieldLong(s, l);
    }

    @Override
    public final long getIfModifiedSince() {
        return delegate.getIfModifiedSince();
    }

    @Override
    public final void setAllowUserInteraction(boolean b) {
        delegate.setAllowUserInteraction(b);
    }

    @Override
    public final boolean getAllowUserInteraction() {
        return delegate.getAllowUserInteraction();
    }

    @Override
    public final void setDoOutput(boolean b) {
        delegate.setDoOutput(b);
    }

    @Override
    public final boolean getDoOutput() {
        return delegate.getDoOutput();
    }

    @Override
    public final void setUseCaches(boolean b) {
        delegate.setUseCaches(b);
    }

    @Override
    public final boolean getUseCaches() {
        return delegate.getUseCaches();
    }

    @Override
    public final void setDoInput(boolean b) {
        delegate.setDoInput(b);
    }

    @Override
    public final boolean getDoInput() {
        return delegate.getDoInput();
    }

    @Override
    public final void setDefaultUseCaches(boolean b) {
        delegate.setDefaultUseCaches(b);
    }

    @Override
    public final void setRequestMethod(String s) throws ProtocolException {
        delegate.setRequestMethod(s);
    }

    @Override
    public final void setInstanceFollowRedirects(boolean followRedirects) {
        delegate.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public final boolean getInstanceFollowRedirects() {
        return delegate.getInstanceFollowRedirects();
    }

    @Override
    public final String getRequestMethod() {
        return delegate.getRequestMethod();
    }

    @Override
    public final boolean getDefaultUseCaches() {
        return delegate.getDefaultUseCaches();
    }

    @Override
    public final URL getURL() {
        return delegate.getURL();
    }

    @Override
    public final int getResponseCode() throws IOException {
        report();
        // A blocked request looks to the caller like a 404 Not Found response with an empty body.
        if (blocked) return 404;

        return delegate.getResponseCode();
    }

    @Override
    public final String getResponseMessage() throws IOException {
        report();
        if (blocked) return "Not Found";

        return delegate.getResponseMessage();
    }

    @Override
    public final Permission getPermission() throws IOException {
        return delegate.getPermission();
    }

    @Override
    public final InputStream getInputStream() throws IOException {
        report();
        // Returns an empty stream, so readers of a blocked response see end of input at once.
        if (blocked) return new ByteArrayInputStream("".getBytes());

        return delegate.getInputStream();
    }

    @Override
    public final OutputStream getOutputStream() throws IOException {
        // Blocked requests get a sink that discards everything, and the delegate's stream is never
        // opened.
        if (blocked) return new NullOutputStream();

        // A single buffering stream is created on first call and reused. Its contents reach the
        // network only when report() sends it.
        if (bodyStream == null) {
            bodyStream = new RequestBodyStream(delegate.getOutputStream(), this, policy);
        }
        return bodyStream;
    }

    @Override
    public final int getContentLength() {
        report();
        if (blocked) return 0;

        return delegate.getContentLength();
    }

    @Override
    public final long getContentLengthLong() {
        report();
        if (blocked) return 0;

        return delegate.getContentLengthLong();
    }


    @Override
    public final String getContentEncoding() {
        report();
        if (blocked) return "";
        return delegate.getContentEncoding();
    }

    @Override
    public final String getContentType() {
        report();
        // A placeholder type for blocked responses, consistent with the Not Found status.
        if (blocked) return "text/html; charset=us-ascii";
        return delegate.getContentType();
    }

    @Override
    public final Object getContent(Class[] aClass) throws IOException {
        report();
        if (blocked) return null;
        return delegate.getContent(aClass);
    }

    @Override
    public final InputStream getErrorStream() {
        report();
        if (blocked) return new ByteArrayInputStream("".getBytes());

        return delegate.getErrorStream();
    }

    @Override
    public final Object getContent() throws IOException {
        report();
        if (blocked) return null;

        return delegate.getContent();
    }

    @Override
    public final long getExpiration() {
        report();
        // A blocked response reports that it expires one day from now: 1000*60*60*24 = 86,400,000
        // ms.
        if (blocked) return System.currentTimeMillis() + 1000 * 60 * 60 * 24;

        return delegate.getExpiration();
    }


    @Override
    public final long getDate() {
        report();
        if (blocked) return System.currentTimeMillis();

        return delegate.getDate();
    }


    @Override
    public final void setConnectTimeout(int timeoutMillis) {
        delegate.setConnectTimeout(timeoutMillis);
    }

    @Override
    public final int getConnectTimeout() {
        return delegate.getConnectTimeout();
    }

    @Override
    public final void setReadTimeout(int timeoutMillis) {
        delegate.setReadTimeout(timeoutMillis);
    }

    @Override
    public final int getReadTimeout() {
        return delegate.getReadTimeout();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }

    @Override
    public final long getLastModified() {
        report();
        if (blocked) return System.currentTimeMillis();

        return delegate.getLastModified();
    }

    @Override
    public final void setIfModifiedSince(long ifModifiedSince) {
        delegate.setIfModifiedSince(ifModifiedSince);
    }


}
