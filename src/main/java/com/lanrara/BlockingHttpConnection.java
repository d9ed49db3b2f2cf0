package com.lanrara;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The plain-HTTP counterpart of HttpsConnectionWrapper: headers and body pass the policy, the rule
 * results are queued for upload on the first connect or response access, and a blocked request is
 * never connected and answers 404 with an empty body.
 */
public final class BlockingHttpConnection extends HttpURLConnection {
    public boolean closed = false;
    public final HttpURLConnection delegate;
    public final RequestParamFilter.RequestContext policy;
    public final HashMap requestProperties = new HashMap();
    public RequestBodyStream bodyStream;
    public final List<EventRecord> ruleResults;
    public final boolean blocked;

    public BlockingHttpConnection(URL url, URLConnection delegate, RequestParamFilter.RequestContext policy, ArrayList<EventRecord> ruleResults) {
        super(url);
        this.delegate = (HttpURLConnection) delegate;
        this.policy = policy;
        this.ruleResults = ruleResults;
        this.blocked = policy.state.mode == 2;
    }

    public final void report() {
        if (!closed) {
            closed = true;
            RequestBodyStream bodyStream = this.bodyStream;
            if (bodyStream != null) {
                bodyStream.send();
            }
            synchronized (ruleResults) {
                LogUploader.getInstance().enqueueRecords(ruleResults);
            }
        }
    }

    @Override
    public final void disconnect() {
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
        report();
        if (blocked) return;
        delegate.connect();
    }

    @Override
    public final Map<String, List<String>> getRequestProperties() {
        return requestProperties;
    }

    @Override
    public final String getRequestProperty(String field) {
        List values = (List) requestProperties.get(field);
        return values != null ? (String) values.get(0) : null;
    }

    @Override
    public final void setRequestProperty(String field, String newValue) {
        if (field.toLowerCase(Locale.getDefault()).equals("content-length")) {
            return;
        }
        LinkedList header = new LinkedList();
        header.add(newValue);
        requestProperties.put(field, header);
        if (newValue == null) {
            delegate.setRequestProperty(field, null);
            return;
        }
        RequestParamFilter.EncodedResult result = policy.build(field, newValue, null);
        delegate.setRequestProperty(field, result.state != 1 ? result.output : newValue);
    }

    @Override
    public final void addRequestProperty(String field, String newValue) {
        if (field.toLowerCase(Locale.getDefault()).equals("content-length")) {
            return;
        }
        List header = (List) requestProperties.get(field);
        if (header == null) {
            header = new LinkedList();
        }
        header.add(newValue);
        requestProperties.put(field, header);
        if (newValue == null) {
            delegate.addRequestProperty(field, null);
            return;
        }
        RequestParamFilter.EncodedResult result = policy.build(field, newValue, null);
        delegate.addRequestProperty(field, result.state != 1 ? result.output : newValue);
    }

    @Override
    public final void setRequestMethod(String method) throws ProtocolException {
        delegate.setRequestMethod(method);
    }

    @Override
    public final String getRequestMethod() {
        return delegate.getRequestMethod();
    }

    @Override
    public final void setDoOutput(boolean doOutput) {
        delegate.setDoOutput(doOutput);
    }

    @Override
    public final boolean getDoOutput() {
        return delegate.getDoOutput();
    }

    @Override
    public final void setDoInput(boolean doInput) {
        delegate.setDoInput(doInput);
    }

    @Override
    public final boolean getDoInput() {
        return delegate.getDoInput();
    }

    @Override
    public final void setUseCaches(boolean useCaches) {
        delegate.setUseCaches(useCaches);
    }

    @Override
    public final void setInstanceFollowRedirects(boolean followRedirects) {
        delegate.setInstanceFollowRedirects(followRedirects);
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
    public final URL getURL() {
        return delegate.getURL();
    }

    @Override
    public final int getResponseCode() throws IOException {
        report();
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
    public final String getHeaderField(String name) {
        report();
        if (blocked) return "";
        return delegate.getHeaderField(name);
    }

    @Override
    public final Map<String, List<String>> getHeaderFields() {
        report();
        if (blocked) return new HashMap<>();
        return delegate.getHeaderFields();
    }

    @Override
    public final String getContentType() {
        report();
        if (blocked) return "text/html; charset=us-ascii";
        return delegate.getContentType();
    }

    @Override
    public final InputStream getInputStream() throws IOException {
        report();
        if (blocked) return new ByteArrayInputStream(new byte[0]);
        return delegate.getInputStream();
    }

    @Override
    public final InputStream getErrorStream() {
        report();
        if (blocked) return new ByteArrayInputStream(new byte[0]);
        return delegate.getErrorStream();
    }

    @Override
    public final OutputStream getOutputStream() throws IOException {
        if (blocked) return new HttpsConnectionWrapper.NullOutputStream();
        if (bodyStream == null) {
            bodyStream = new RequestBodyStream(delegate.getOutputStream(), this, policy);
        }
        return bodyStream;
    }
}
