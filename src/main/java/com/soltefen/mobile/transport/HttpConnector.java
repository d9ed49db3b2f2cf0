/*
 * Sends GET and POST requests over HttpURLConnection and turns each outcome into a Response or a
 * boolean. Every request goes through openConnection, which builds the URL with the UrlFactory,
 * sets the timeouts, user agent, optional cookie, challenge header and no-cache headers, and lets
 * the trust adapter see the connection last. After a response, Set-Cookie headers are parsed into
 * a map for the CookieListener. POST bodies are also scanned for a challenge key, which is passed
 * to the listener. Bodies are read only up to maxPayloadSize characters. Most I/O errors are
 * logged and leave a -1 response code, while certificate failures are rethrown as
 * CertificateRejectedException.
 */
package com.soltefen.mobile.transport;

import android.util.Pair;

import com.soltefen.mobile.exceptions.CertificateRejectedException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.monitor.TimingListener;
import com.soltefen.mobile.service.communication.SSLTrustAdapter;
import com.soltefen.mobile.util.JsonUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

public class HttpConnector implements Transport {
    
    public static final Logger LOG = LogFactory.getLogger(HttpConnector.class);
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String HEADER_COOKIE = "Cookie";
    public static final String HEADER_SET_COOKIE = "Set-Cookie";
    /**
     * 1048576 is 1024 * 1024; readStream compares it with the number of characters read, not
     * bytes.
     */
    public static final int DEFAULT_MAX_PAYLOAD = 1048576; /*1MB*/

    /**
     * Shared across requests: null until a connection with applyChallenge is opened, then filled
     * from settings.a(); if that gives null, the lookup is retried on the next such connection.
     */
    public String challengeKey;
    public final RequestSettings settings;
    public final UrlFactory urlFactory;
    public final CookieListener cookieListener;
    public final int maxPayloadSize;
    public final SSLTrustAdapter adapter;

    /**
     * Called once per openConnection; a MalformedURLException is an IOException, so it ends in
     * openConnection's catch.
     */
    public interface UrlFactory {
        URL createUrl(String urlPath) throws MalformedURLException;
    }

    public HttpConnector(SSLTrustAdapter adapter, RequestSettings settings, CookieListener cookies,
            UrlFactory urlFactory) {
        this(adapter, settings, cookies, urlFactory, DEFAULT_MAX_PAYLOAD);
    }

    public HttpConnector(SSLTrustAdapter adapter, RequestSettings settings,
            CookieListener cookies, UrlFactory urlFactory, int maxPayloadSize) {
        this.adapter = adapter;
        this.settings = settings;
        this.urlFactory = urlFactory;
        cookieListener = cookies;
        this.maxPayloadSize = maxPayloadSize;
    }
    
    /**
     * Nothing is connected here; the request is only sent when the response code or a stream is
     * requested. On an IOException the error is logged and whatever connection exists so far is
     * returned, which is null when URL creation or opening failed.
     */
    public final HttpURLConnection openConnection(String urlPath, String method, boolean useKeepAlive,
            boolean applyChallenge, String cookie) {
        // Logs only whether a cookie is present, never its value.
        LOG.log('d', "Cookie %s", cookie != null ? "[hidden]" : null);
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) urlFactory.createUrl(urlPath).openConnection();
            // The same settings.b() value bounds both connecting and each read.
            urlConnection.setConnectTimeout(settings.b());
            urlConnection.setReadTimeout(settings.b());
            urlConnection.setRequestProperty("User-Agent", settings.c());
            if (useKeepAlive) {
                urlConnection.setRequestProperty("Connection", "Keep-Alive");
            }
            if (applyChallenge) {
                if (null == challengeKey) {
                    challengeKey = settings.a();
                }
                if (challengeKey != null) {
                    if (LOG.isDebugEnabled()) {
                        LOG.log('i', "using challenge key");
                    }
                    urlConnection.setRequestProperty("X-Glassbox-Challenge", challengeKey);
                }
            }
            // Any method other than POST leaves HttpURLConnection's default GET; output must be
            // enabled for writeString and writeBytes to get an output stream.
            if (METHOD_POST.equals(method)) {
                urlConnection.setRequestMethod(METHOD_POST);
                urlConnection.setDoOutput(true);
            }
            if (cookie != null) {
                urlConnection.setRequestProperty(HEADER_COOKIE, cookie);
            }
            /* add cache control */
            urlConnection.addRequestProperty("Cache-Control", "no-cache");
            // addRequestProperty appends rather than replaces, so the request carries both
            // Cache-Control values.
            urlConnection.addRequestProperty("Cache-Control", "max-age=0");
            // Runs after all headers are set and before anything is connected.
            adapter.adapt(urlConnection);
            return urlConnection;
        } catch (IOException ioe) {
            LOG.log('e',
                    "Exception when trying to obtain URL connection for URL %s",
                    ioe, urlPath);
        }
        return urlConnection;
    }
    
    /**
     * add the <code>referrerCookie</code> to the request in header
     */
    public final void applyReferrerCookie(HttpURLConnection connection, RequestInfo requestInfo) {
        // Null requestInfo or an empty or null b() value leaves the request unchanged.
        String referrer = requestInfo != null ? requestInfo.b() : null;
        if (referrer != null && referrer.length() > 0) {
            connection.setRequestProperty("X-Referrer-Cookie", requestInfo.b());
        }
    }
    
    @Override
    public Response get(String path, RequestInfo requestInfo, Map<String, String> headers) {
        HttpURLConnection urlConnection = null;
        String message = null;
        int responseCode = -1;
        long duration = 0;
        try {
            urlConnection = openConnection(path, METHOD_GET, false, false, requestInfo.value());
            // Turning a null connection into an IOException makes it follow the same path as a
            // network failure: code -1 and "Network is unreachable".
            if (urlConnection == null) {
                throw new IOException("Connection could not be opened");
            }
            applyHeaders(urlConnection, headers);
            applyReferrerCookie(urlConnection, requestInfo);
            long time = System.currentTimeMillis();
            // getResponseCode connects, sends and waits for the status line, so duration spans
            // that whole round trip but not the body read.
            responseCode = urlConnection.getResponseCode();
            duration = System.currentTimeMillis() - time;
            // HttpURLConnection throws here for error statuses such as 404 or 500, so the body and
            // cookies are skipped while responseCode keeps the status.
            InputStream inputStream = urlConnection.getInputStream();
            message = readStream(inputStream);
            storeCookies(urlConnection, true);
            LOG.log('d', "HTTP response = %d; HTTP message = %s , duartion = %s", responseCode, message,
                    duration);
        } catch (SSLException ssl) {
            handleSslError(ssl);
        } catch (IOException ioe) {
            LOG.log('e', "Exception when trying to GET URL connection for URL %s", ioe, path);
            // The message is only set when no status was received: a DNS failure gives -1 and
            // "Network is unreachable", a 500 gives 500 and a null message.
            if (responseCode == -1) {
                message = "Network is unreachable";
            }
        } finally {
            if (null != urlConnection) {
                urlConnection.disconnect();
            }
        }
        // GET responses always report a size of 0 and no challenge.
        return new ResponseData(responseCode, message, duration, 0, null);
    }

    @Override
    public boolean isReachable(String path, RequestInfo requestInfo) {
        HttpURLConnection urlConnection = null;
        int responseCode = -1;
        try {
            urlConnection = openConnection(path, METHOD_GET, false, false, requestInfo.value());
            if (urlConnection == null) {
                throw new IOException("Connection could not be opened");
            }
            responseCode = urlConnection.getResponseCode();
        } catch (IOException ioe) {
            LOG.log('e', "Exception when trying to obtain URL connection for URL %s", ioe, path);
        } finally {
            if (null != urlConnection) {
                urlConnection.disconnect();
            }
        }
        return HttpURLConnection.HTTP_OK == responseCode;
    }

    /**
     * Only a certificate cause escapes, as an unchecked exception thrown from the callers' catch
     * blocks; their finally blocks still disconnect. Other SSL errors are only logged.
     */
    public final void handleSslError(SSLException ssl) {
        Throwable cause = ssl.getCause();
        if (cause instanceof CertificateException) {
            throw new CertificateRejectedException(cause.getMessage());
        }
        LOG.log('e', "Security exception when trying to open URL connection", ssl);
    }

    /**
     * DataOutputStream adds no buffer, so the bytes reach the connection without a flush before
     * getResponseCode sends the request; a close failure is only logged so it cannot replace the
     * returned code.
     */
    public final int writeBytes(byte[] data, HttpURLConnection connection) throws IOException {
        DataOutputStream stream = null;
        try {
            stream = new DataOutputStream(connection.getOutputStream());
            stream.write(data);
            return connection.getResponseCode();
        } finally {
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException ioe) {
                    LOG.log('d', "Failed closing DataOutPutStream object", ioe);
                }
            }
        }
    }

    /**
     * Sends new reported data to service using the POST request
     *
     * @param path Target url
     * @param data Data to post on service
     * @param headers Map of headers to add to request
     * @param requestInfo contains relevant cookies
     * @param pingListener to be used for elapse ping time
     */
    @Override
    public Response post(String path, Object data, Map<String, String> headers, RequestInfo requestInfo,
            TimingListener pingListener) {

        HttpURLConnection httpCon = null;
        int responseCode = -1;
        String serverMessage = null;
        String challenge = null;
        long pingMS = 0;
        long packageSize = 0;
        try {
            httpCon = openConnection(path, METHOD_POST, true, true, requestInfo.value());
            applyReferrerCookie(httpCon, requestInfo);
            applyHeaders(httpCon, headers);

            long time = System.currentTimeMillis();
            // Anything that is not a String is cast to byte[]; another type throws
            // ClassCastException, caught below with the code left at -1.
            if (data instanceof String) {
                // must accept only String and byte[]
                responseCode = writeString((String) data, httpCon);
                // For a String this counts UTF-16 chars, not encoded bytes.
                packageSize = ((String) data).length();
            } else {
                responseCode = writeBytes((byte[]) data, httpCon);
                packageSize = ((byte[]) data).length;
            }
            // Covers writing the body and waiting for the status, since both write methods call
            // getResponseCode.
            pingMS = System.currentTimeMillis() - time;
            // Cookies are stored before the body is read, so they are kept even if reading fails
            // or exceeds the size limit.
            storeCookies(httpCon, requestInfo.a());
            InputStream is = httpCon.getInputStream();
            serverMessage = readStream(is);
            challenge = extractChallenge(serverMessage);
            LOG.log('d', "HTTP response = %d; package data %s; time %d", responseCode, data, pingMS);
        } catch (SSLException ssl) {
            handleSslError(ssl);
        } catch (Exception e) {
            LOG.log('e', "Exception when trying to POST data to URL %s", e, path);
        } finally {
            if (null != httpCon) {
                httpCon.disconnect();
            }
        }
        // Reached on failure too, reporting 0 for any value whose step did not complete; skipped
        // only when handleSslError throws.
        if (pingListener != null) {
            pingListener.a(pingMS);
            pingListener.b(packageSize);
        }
        return new ResponseData(responseCode, serverMessage, pingMS, packageSize, challenge);
    }

    /**
     * Sends new reported data to service using the POST request
     *
     * @param path Target url
     * @param data Data to post on service
     */
    @Override
    public boolean sendPost(String path, String data, RequestInfo requestInfo) {
        HttpURLConnection httpCon = null;
        int responseCode = -1;
        try {
            // The inner try handles errors, and the outer finally disconnects even if
            // handleSslError throws.
            try {
                httpCon = openConnection(path, METHOD_POST, true, true, requestInfo.value());
                applyReferrerCookie(httpCon, requestInfo);
                httpCon.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                responseCode = writeString(data, httpCon);

                storeCookies(httpCon, requestInfo.a());
                InputStream is = httpCon.getInputStream();
                String serverMessage = readStream(is);
                extractChallenge(serverMessage);
                LOG.log('d', "HTTP response = %d", responseCode);
            } catch (SSLException ssl) {
                handleSslError(ssl);
            } catch (Exception e) {
                LOG.log('e', "Exception when trying to POST URL connection for url %s", e, path);
            }

        } finally {
            if (null != httpCon) {
                httpCon.disconnect();
            }
        }
        return HttpURLConnection.HTTP_OK == responseCode || (responseCode >= HttpURLConnection.HTTP_INTERNAL_ERROR);
    }

    /**
     * OutputStreamWriter buffers, so the flush must come before getResponseCode, which sends the
     * request; without it part of the body could still sit in the writer.
     */
    public final int writeString(String data, HttpURLConnection connection)
            throws IOException {
        OutputStreamWriter os = null;
        try {
            os = new OutputStreamWriter(connection.getOutputStream());
            os.write(data);
            os.flush();
            return connection.getResponseCode();
        } finally {
            if (null != os) {
                try {
                    os.close();
                } catch (IOException ioe) {
                    LOG.log('d', "Failed closing OutputStreamWriter object", ioe);
                }
            }
        }
    }

    /**
     * Finds and stores new cookies from response headers.
     */
    public final void storeCookies(HttpURLConnection urlConnection, boolean useReferrerCookie) {
        
        Map<String, List<String>> headerFields = urlConnection.getHeaderFields();
        if (headerFields == null) {
            LOG.log('d', "Response headers are null, can't process");
            return;
        }
        List<String> cookies = headerFields.get(HEADER_SET_COOKIE);
        if (cookies == null || cookies.isEmpty()) {
            LOG.log('d', "No cookie header set by reporting server");
            return;
        }
        HashMap<String, String> parsedCookies = new HashMap<String, String>();
        for (String header : cookies) {
            for (String currCookie : header.split(";")) {
                String[] parts = currCookie.split("=", 2);
                if (parts.length == 2) {
                    String key = parts[0].trim();
                    String value = parts[1].trim();
                    // check if key was not blank
                    if (!key.isEmpty()) {
                        parsedCookies.put(key, value);
                    }
                } else if (parts.length == 1) {
                    // very edge case in which there is no '=' in the cookie part
                    String key = parts[0].trim();
                    if (!key.isEmpty()) {
                        parsedCookies.put(key, "");
                    }
                }
            }
        }
        // The listener is called only when at least one entry was parsed.
        if (!parsedCookies.isEmpty()) {
            cookieListener.storeCookies(parsedCookies, useReferrerCookie);
        }
    }

    /**
     * Checks if the response contains challenge, if it does, store
     * the challenge key.
     */
    public final String extractChallenge(String body) {
        if (body != null && body.contains("clse")) {
            String challenge = JsonUtils.extractBetween(body, "clse",
                    "clse" /* end key */);
            if (challenge != null) {
                cookieListener.storeChallengeKey(challenge);
                return challenge;
            }
        }
        return null;
    }

    /**
     * Reads one char at a time with the platform default charset. The check before each read lets
     * a body of exactly maxPayloadSize chars through, while one more char pushes the count past it
     * and throws. With a limit of 3, "abc" returns and "abcd" throws. Closing the reader also
     * closes the stream.
     */
    public final String readStream(InputStream is) throws IOException {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(is));
            int read = 0;
            int ra = 0;
            StringBuilder sb = new StringBuilder();
            while ((read <= maxPayloadSize) && (ra = br.read()) != -1) {
                sb.append((char) ra);
                read++;
            }

            if (read > maxPayloadSize) {
                throw new SecurityException("Response payload exceed sdk thresholds");
            }
            return sb.toString();
        } finally {
            if (null != br) {
                br.close();
            }
        }
    }

    public final void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
        // Null or empty maps are ignored; setRequestProperty replaces earlier values such as
        // User-Agent or Content-Type.
        if (headers != null && headers.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                // A Cookie entry in headers is skipped, so the cookie from requestInfo set in
                // openConnection is not overwritten.
                if (HEADER_COOKIE.equals(key)) {
                    continue;
                }
                connection.setRequestProperty(key, entry.getValue());
            }
        }
    }

    /**
     * A null pair is false; otherwise either element passing isSuccessful is enough.
     */
    public static boolean isAnySuccessful(Pair<Response, Response> transportResult) {
        return null != transportResult && (isSuccessful(transportResult.first) || isSuccessful(transportResult.second));
    }
    
    /**
     * A null response counts as unsuccessful; otherwise the result is response.d().
     */
    public static boolean isSuccessful(Response response) {
        return null != response && response.d();
    }
    
}
