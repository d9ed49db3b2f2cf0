/*
 * Runs HTTP exchanges described by NGSHttpBaseRequest objects, either on the calling thread
 * (sendSync) or on one new thread per request (sendAsync). Async sends allow at most
 * concurrentRequest in flight and queue the rest by priority. Each attempt opens a real
 * connection, or an NGSHttpURLConnection when offline, then adds headers, HTTPS settings and the
 * body, follows redirects by hand, and passes the response or error stream to the request. Async
 * results are delivered on the main looper; the finished request then leaves onGoingQueue and the
 * next waiting one starts. Optional caching, recording and logcat output hook into the same path.
 */
package com.evnovia.discount_business.network.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evnovia.discount_business.network.base.requests.NGSHttpBaseRequest;
import com.evnovia.discount_business.utils.AppLogger;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;

import org.json.JSONObject;

import tracing.ClickTracer;

public class NGSNetworkManager implements NGSHttpBaseRequest.NGSSessionExpiredListener {

    public static final String NGSNetworkTag = "NGSNetwork";

    /**
     * Called on the main thread after the request's own callback, for async sends only; sendSync
     * never calls it.
     */
    public interface NGSNetworkManagerResponseListener {
        void onRequestSuccess(NGSHttpBaseRequest httpRequestBase);

        void onRequestFailed(NGSHttpBaseRequest httpRequestBase);
    }


    /**
     * Told about each redirect hop before the request decides whether to follow it.
     */
    public interface NGSNetworkManagerRedirectionListener {
        void onRequestRedirect(NGSHttpBaseRequest httpRequestBase);
    }


    /**
     * Receives a file name and the pretty response text for each response while recordMode is on.
     */
    public interface NGSNetworkManagerRecorder {
        void onRecordResponse(String fileName,String response);
    }

    /**
     * Supplies response bodies for offline connections, looked up by file name.
     */
    public interface NGSNetworkManagerOfflineFileReader {
        InputStream getFileInputStream(String fileName) throws IOException;
    }


    /**
     * These flags are read as each attempt runs, so a change affects only work that has not
     * reached that check yet.
     */
    public boolean recordMode = false;
    public NGSNetworkManagerRecorder responseRecorder = null;

    public boolean offlineMode = false;
    public boolean logcatEnabled = true;
    public boolean cacheEnabled = false;


    /**
     * Entries stay until clearCache or clearCacheValue removes them; nothing here expires them.
     */
    private NGSNetworkCache networkCache = new NGSNetworkCache();
    private NGSNetworkManagerResponseListener networkManagerResponseListener;
    private NGSNetworkManagerRedirectionListener networkManagerRedirectionListener;
    private NGSNetworkManagerOfflineFileReader offlineFileReader;

    /**
     * Incremented under the manager's own lock in sendAsync, so async ids are unique and the first
     * is 1.
     */
    private int requestId = 0;
    /**
     * Both queues order requests by their natural ordering. poll on waitingQueue therefore returns
     * the least-ordered request, not the oldest.
     */
    private final PriorityBlockingQueue<NGSHttpBaseRequest> waitingQueue = new PriorityBlockingQueue<>();
    private final PriorityBlockingQueue<NGSHttpBaseRequest> onGoingQueue = new PriorityBlockingQueue<>();

    /**
     * sendHttpRequest loops while the request's retry count is below MAX_RETRY_COUNT. With 1, a
     * count of 1 after the first addRetryCount ends the loop.
     */
    protected static int MAX_CONCURRENT_REQUESTS = 10;
    protected static int MAX_RETRY_COUNT = 1;
    /**
     * A request whose redirection count goes above this fails with ProtocolException, so 11 or
     * more counted hops fail.
     */
    protected static int MAX_REDIRECTIONS = 10;

    protected CookieManager cookieManager;

    /**
     * Copied when the manager is built, so later changes to MAX_CONCURRENT_REQUESTS do not affect
     * this instance.
     */
    protected int concurrentRequest = MAX_CONCURRENT_REQUESTS;

    /**
     * Stays null until set; applySecureSettings then leaves the platform's hostname checking in
     * place.
     */
    private HostnameVerifier hostnameVerifier = null;

    private TrustManager trustManagers[] = null;

    public NGSNetworkManager() {

        cookieManager = null;

        // Installing this CookieManager as the process-wide default makes every HttpURLConnection
        // in the process share its store. The most recently built manager wins.
        cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
    }


    public void clearCache(){
        networkCache.clearAllCache();
    }

    public void clearCacheValue(String key){
        networkCache.clearCacheValue(key);
    }

    public void clearCookies(){

        // Empties the shared store and installs it again as the default handler.
        cookieManager.getCookieStore().removeAll();
        CookieHandler.setDefault(cookieManager);

    }

    public void setCustomHostnameVerifier(HostnameVerifier verifier) {
        hostnameVerifier = verifier;
    }

    public void setCustomTrustManagers(TrustManager[] managers) {

        trustManagers = managers;
    }

    /**
     * Called after connect on every HTTPS hop. Returning false aborts the request with
     * SSLException. The base accepts every chain; subclasses may override.
     */
    protected boolean isServerCertificatesValid(Certificate[] serverCertificates, NGSHttpBaseRequest currentRequest) {

        return true;
    }

    public NGSNetworkManagerResponseListener getNetworkManagerResponseListener() {
        return networkManagerResponseListener;
    }

    public void setNetworkManagerResponseListener(NGSNetworkManagerResponseListener networkManagerResponseListener) {
        this.networkManagerResponseListener = networkManagerResponseListener;
    }

    public void setOfflineFileReader(NGSNetworkManagerOfflineFileReader offlineFileReader) {
        this.offlineFileReader = offlineFileReader;
    }

    public void setResponseRecorder(NGSNetworkManagerRecorder recorder){
        responseRecorder = recorder;
    }

    public void setNetworkManagerRedirectionListener(NGSNetworkManagerRedirectionListener networkManagerRedirectionListener) {
        this.networkManagerRedirectionListener = networkManagerRedirectionListener;
    }

    /**
     * Returns true only when there is an active network and it reports connected. Reading it needs
     * the network-state permission.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isAvailable = false;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if(networkInfo != null && networkInfo.isConnected())
        {
            isAvailable = true;
        }
        return isAvailable;
    }

    /**
     * Only 301, 302, 303 and 307 count as redirects; any other code is handed to the request as
     * the final response.
     */
    protected boolean isRedirectResponse(int responseCode) {
        return (responseCode == HttpURLConnection.HTTP_MOVED_PERM  ||
                responseCode == HttpURLConnection.HTTP_MOVED_TEMP  ||
                responseCode == HttpURLConnection.HTTP_SEE_OTHER ||
                responseCode == 307);
    }

    protected void loadNextWaitingRequests() {
        synchronized (waitingQueue) {
        }
    }


    /**
     * Adds every value of every header, so a key with several values is added several times.
     * HttpURLConnection lists the status line under a null key.
     */
    private void extractResponseHeaders(NGSHttpBaseRequest httpRequestBase, HttpURLConnection connection) {

        Map<String, List<String>> headerMap = connection.getHeaderFields();
        if (headerMap != null) {

            for (String headerKey : headerMap.keySet()) {
                for (String value : headerMap.get(headerKey)) {
                    httpRequestBase.addResponseHeader(headerKey, value);
                }
            }
        }
    }

    /**
     * Follows one redirect hop and recurses for further ones, returning the final open connection.
     * If the request declines the target, the given connection is returned unchanged. Location is
     * resolved against the current URL, so a relative value keeps the current scheme and host. Any
     * failure is rethrown as is, checked exceptions included.
     */
    public HttpURLConnection handleRedirection(NGSHttpBaseRequest httpRequestBase, HttpURLConnection connection, int responseCode) {

        try {
            String location = connection.getHeaderField("Location");
            URL baseUrl = connection.getURL();
            URL nextUrl = new URL(baseUrl, location);

            if (networkManagerRedirectionListener != null) {
                networkManagerRedirectionListener.onRequestRedirect(httpRequestBase);
            }

            if (logcatEnabled) {
                android.util.Log.d(NGSNetworkTag, "Redirection --> "+nextUrl.toString());
            }


            // The request also collects the headers of each redirect response, so it ends with
            // headers from every hop.
            extractResponseHeaders(httpRequestBase, connection);


            if (httpRequestBase.shouldPerformRedirect(nextUrl.toString())) {

                httpRequestBase.onRequestRedirect(nextUrl.toString());

                URL url = new URL(nextUrl.toExternalForm());
                URLConnection urlConnection = url.openConnection();
                ClickTracer.trackUrlConnection(urlConnection);
                HttpURLConnection redirectConnection = (HttpURLConnection) urlConnection;

                redirectConnection.setConnectTimeout(httpRequestBase.getTimeout());
                redirectConnection.setReadTimeout(httpRequestBase.getTimeout());

                // Redirects stay manual so that each hop gets the request headers, the HTTPS
                // settings and the hop limit.
                redirectConnection.setInstanceFollowRedirects(false);

                // 307 keeps the original method; 301, 302 and 303 switch to GET. No request body
                // is sent on any hop.
                if (responseCode == 307)
                    redirectConnection.setRequestMethod(connection.getRequestMethod());
                else
                    redirectConnection.setRequestMethod("GET");


                addRequestHeaders(httpRequestBase, redirectConnection);

                applySecureSettings(redirectConnection);

                // Connecting before the status is read lets the certificate check below run for
                // this hop.
                redirectConnection.connect();

                if (redirectConnection instanceof HttpsURLConnection) {

                    // Let the client reject the server certificates
                    if (!isServerCertificatesValid(((HttpsURLConnection) redirectConnection).getServerCertificates(), httpRequestBase)) {
                        redirectConnection.disconnect();
                        throw new SSLException("SSL not valid by client");
                    }
                }

                int redirectResponseCode = ClickTracer.getResponseCode(redirectConnection);

                extractResponseHeaders(httpRequestBase, redirectConnection);

                // Checked after the hop is already connected, using whatever count the request
                // keeps through onRequestRedirect.
                if (httpRequestBase.getRedirectionCount() > MAX_REDIRECTIONS) {
                    redirectConnection.disconnect();
                    throw new ProtocolException("NGSNetworkManager: Too many redirections");
                }

                if (this.isRedirectResponse(redirectResponseCode)) {

                    // The intermediate connection is closed once the deeper call has returned its
                    // own connection.
                    HttpURLConnection retConn = handleRedirection(httpRequestBase, redirectConnection, redirectResponseCode);
                    redirectConnection.disconnect();
                    return retConn;
                }

                return redirectConnection;

            }

            return connection;
        } catch (Throwable throwable) {
            // Lets checked exceptions pass through this undeclared method, so sendHttpRequest's
            // catch sees the original IOException or SSLException.
            throw NGSNetworkManager.<RuntimeException>sneakyThrow(throwable);
        }
    }


    /**
     * setRequestProperty replaces any earlier value for the same key.
     */
    private void addRequestHeaders(NGSHttpBaseRequest httpRequestBase, HttpURLConnection connection) {

        HashMap<String, String> headers = httpRequestBase.getRequestHeaders();
        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }
    }


    /**
     * Adds the request to onGoingQueue before the thread starts, so the slot count in sendAsync
     * sees it at once.
     */
    private void sendRequestInNewThread(final NGSHttpBaseRequest httpRequestBase) {

        onGoingQueue.add(httpRequestBase);

        Thread ngsRequestThread = new Thread(new Runnable() {
            @Override
            public void run() {


                // The manager registers itself for session expiry; its own onSessionExpired does
                // nothing unless a subclass overrides it.
                httpRequestBase.setSessionExpiredListener(NGSNetworkManager.this);
                httpRequestBase.setLogcatEnabled(logcatEnabled);

                boolean success = false;

                // A cache hit counts as success and skips the network. It also skips logging,
                // recording and caching again.
                if (cacheEnabled) {
                    String cacheKey = httpRequestBase.getCacheKey();
                    Object cachedValue = networkCache.getCachedValue(cacheKey);
                    if (cachedValue != null){
                        success = true;

                        if (logcatEnabled) {
                            android.util.Log.d(NGSNetworkTag, "Cache Of: "+httpRequestBase.toString());
                        }

                        // The value is the object cacheResponse stored from getResponse on an
                        // earlier success.
                        httpRequestBase.setResponseFromCache(cachedValue);
                    }
                }


                if (success == false)
                    success = sendHttpRequest(httpRequestBase);



                // The listeners update the screens, so they run on the main thread.
                final boolean succeeded = success;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(httpRequestBase, succeeded);
                    }
                });
            }
        });

        ngsRequestThread.start();
    }

    /**
     * Runs on the main thread. The request's callback runs first, then the manager listener; then
     * the slot is freed and at most one waiting request is started.
     */
    private void deliver(NGSHttpBaseRequest httpRequestBase, boolean success) {
        if (success) {

            httpRequestBase.onRequestSuccess();

            if (getNetworkManagerResponseListener() != null)
                getNetworkManagerResponseListener().onRequestSuccess(httpRequestBase);

        } else {


            httpRequestBase.onRequestFailed();

            if (getNetworkManagerResponseListener() != null)
                getNetworkManagerResponseListener().onRequestFailed(httpRequestBase);
        }

        // Locks are taken in the order onGoingQueue then waitingQueue, as in sendAsync, so these
        // two paths cannot deadlock each other.
        synchronized (onGoingQueue) {
            onGoingQueue.remove(httpRequestBase);

            synchronized (waitingQueue) {
                NGSHttpBaseRequest nextRequestBase = waitingQueue.poll();
                if (nextRequestBase != null) {
                    // sendRequestInNewThread locks nothing itself; it adds to onGoingQueue while
                    // this thread still holds that monitor.
                    sendRequestInNewThread(nextRequestBase);
                }
            }
        }


    }


    /**
     * The file is named after the request's simple class name, so repeated requests of one type
     * reuse one name, such as LoginRequest.txt.
     */
    private void recordResponseInLog(NGSHttpBaseRequest httpRequestBase) {
        String prettyResponse = httpRequestBase.getPrettyResponseString();
        String filename = httpRequestBase.getClass().getSimpleName() + ".txt";

        if (responseRecorder != null){
            responseRecorder.onRecordResponse(filename,prettyResponse);
        }

    }

    /**
     * Builds a summary of class, method, URL and status. The body is pretty-printed with two-space
     * indents when it parses as a JSON object.
     */
    private void showResponseInLog(NGSHttpBaseRequest httpRequestBase) {

        String requestClassName = httpRequestBase.getClass().getName();

        String method = httpRequestBase.getMethod();
        String url = httpRequestBase.getUrl();
        int responseCode = httpRequestBase.getResponseCode();

        StringBuilder logMsgBuilder = new StringBuilder();

        logMsgBuilder.append("["+requestClassName +"] ");
        logMsgBuilder.append("["+method +"] ");
        logMsgBuilder.append(url  + "\n");
        logMsgBuilder.append("Response Code: " + responseCode + "\n");

        String prettyResponse = httpRequestBase.getPrettyResponseString();

        try {
            // A JSON array or plain text fails to parse here and is logged as returned.
            JSONObject objectJson = new JSONObject(prettyResponse);
            prettyResponse = objectJson.toString(2);
        } catch (Throwable t) {
        }

        logMsgBuilder.append(prettyResponse + "\n");

        if (logcatEnabled) {
            AppLogger.Companion.log(NGSNetworkTag, "Response From: " + logMsgBuilder.toString(), AppLogger.LogType.RequestResponse);
        }
    }

    /**
     * For socket timeouts, writes "Request Timeout" in place of the status. Then writes the error
     * message when it is non-empty, and otherwise prints the stored exception's stack trace.
     */
    private void showErrorInLog(NGSHttpBaseRequest httpRequestBase) {

        String requestClassName = httpRequestBase.getClass().getName();

        String method = httpRequestBase.getMethod();
        String url = httpRequestBase.getUrl();
        int responseCode = httpRequestBase.getResponseCode();
        String errorMessage = httpRequestBase.getErrorMessage();
        Exception exception = httpRequestBase.getException();

        StringBuilder logMsgBuilder = new StringBuilder();

        logMsgBuilder.append("["+requestClassName +"] ");
        logMsgBuilder.append("["+method +"] ");
        logMsgBuilder.append(url  + "\n");

        if (exception != null && exception instanceof SocketTimeoutException){
            logMsgBuilder.append("Request Timeout" + "\n");
        }
        else {
            logMsgBuilder.append("Response Code: " + responseCode + "\n");
        }

        if (errorMessage != null && errorMessage.length()>0) {
            logMsgBuilder.append("Error: [\n" + errorMessage + "]");

        }
        else {
            exception.printStackTrace();
        }

        if (logcatEnabled) {
            AppLogger.Companion.log(NGSNetworkTag, "Response From: " + logMsgBuilder.toString(), AppLogger.LogType.RequestResponseError);
        }
    }

    /**
     * Performs the blocking exchange on the calling thread. Returns true only when the response
     * stream reached the request without an exception. Any exception, including status 400 and
     * above that make the input stream fail, is stored on the request and logged, and the attempt
     * counts as a failure.
     */
    private boolean sendHttpRequest(NGSHttpBaseRequest httpRequestBase) {

        HttpURLConnection httpURLConnection = null;

        boolean response = false;

        int retryCount = 0;

        while (response == false && retryCount<MAX_RETRY_COUNT) {

            try {

                // The retry count lives on the request, so the loop bound also reflects earlier
                // sends of the same object.
                httpRequestBase.addRetryCount();
                retryCount = httpRequestBase.getRetryCount();

                // Subclass hooks, called on every attempt: one before the URL is built, the other
                // before the connection is made.
                onWillBuildUrl(httpRequestBase);
                URL url = httpRequestBase.getURL(true);

                onWillSendHttpRequest(httpRequestBase);

                // Offline connections still get headers, settings and the body below, but the
                // response comes from offlineFileReader.
                if (offlineMode ||  httpRequestBase.isOfflineRequest()){
                    httpURLConnection = new NGSHttpURLConnection(httpRequestBase,offlineFileReader);
                    ClickTracer.trackUrlConnection(httpURLConnection);
                }
                else {
                    URLConnection urlConnection = url.openConnection();
                    ClickTracer.trackUrlConnection(urlConnection);
                    httpURLConnection = (HttpURLConnection) urlConnection;
                }

                httpURLConnection.setConnectTimeout(httpRequestBase.getTimeout());
                httpURLConnection.setReadTimeout(httpRequestBase.getTimeout());
                httpURLConnection.setDoInput(true);
                // Redirects are left to handleRedirection rather than the platform.
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.setRequestMethod(httpRequestBase.getMethod());


                addRequestHeaders(httpRequestBase, httpURLConnection);

                if (logcatEnabled) {
                    AppLogger.Companion.log(NGSNetworkTag, "Sending " + httpRequestBase.toString(),AppLogger.LogType.RequestSend);
                }

                String customContentType = httpRequestBase.getCustomContentType();
                if (customContentType != null){
                    // addRequestProperty appends, so a Content-Type already set among the request
                    // headers gets a second value.
                    httpURLConnection.addRequestProperty("Content-Type", customContentType);
                }

                // Must run before the body is written or connect is called, because either one
                // opens the connection.
                applySecureSettings(httpURLConnection);

                if (httpRequestBase.hasBody()) {

                    httpURLConnection.setDoOutput(true);
                    // The length comes from the request and must match the bytes writeToStream
                    // produces.
                    httpURLConnection.addRequestProperty("Content-Length",httpRequestBase.getContentLength() + "");

                    OutputStream out  = ClickTracer.getOutputStream(httpURLConnection);

                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(out);
                    httpRequestBase.writeToStream(bufferedOutputStream);
                    bufferedOutputStream.flush();
                    // Closing the buffered stream also closes the connection's output stream,
                    // which ends the request body.
                    bufferedOutputStream.close();
                }

                int responseCode = HttpURLConnection.HTTP_OK;
                // Offline responses are always treated as 200, so redirect handling never runs for
                // them.
                if (offlineMode || httpRequestBase.isOfflineRequest()){
                    responseCode = HttpURLConnection.HTTP_OK;
                }
                else {
                    httpURLConnection.connect();


                    if (httpURLConnection instanceof HttpsURLConnection) {

                        HttpsURLConnection httpSConn = (HttpsURLConnection) httpURLConnection;

                        // Let the client reject the server certificates
                        if (!isServerCertificatesValid(httpSConn.getServerCertificates(), httpRequestBase)) {
                            // The outer catch disconnects and records this exception on the
                            // request.
                            throw new SSLException("SSL not valid by client");
                        }
                    }

                    extractResponseHeaders(httpRequestBase, httpURLConnection);

                    responseCode = ClickTracer.getResponseCode(httpURLConnection);
                }

                // After a redirect, the final hop's code replaces the first one. The first
                // connection is closed unless handleRedirection returned it unchanged.
                if (isRedirectResponse(responseCode)) {

                    HttpURLConnection redirectedConnection = handleRedirection(httpRequestBase, httpURLConnection, responseCode);
                    if (redirectedConnection != httpURLConnection) {
                        httpURLConnection.disconnect();
                    }
                    httpURLConnection = redirectedConnection;
                    responseCode = ClickTracer.getResponseCode(httpURLConnection);

                }

                httpRequestBase.setResponseCode(responseCode);



                try {



                    // For status 400 and above, HttpURLConnection throws here. The inner catch
                    // then gives the error stream to the request before rethrowing.
                    InputStream responseStream = ClickTracer.getInputStream(httpURLConnection);

                    httpRequestBase.setResponseStream(responseStream);
                    showResponseInLog(httpRequestBase);


                    if (this.recordMode) {
                        recordResponseInLog(httpRequestBase);
                    }

                    if (this.cacheEnabled) {
                        cacheResponse(httpRequestBase);
                    }

                }
                catch (Exception ex) {

                    InputStream errorStream = httpURLConnection.getErrorStream();
                    httpRequestBase.setErrorStream(errorStream);

                    throw ex;
                }

                finally {
                    // Disconnects on success and on failure. The outer catch may disconnect once
                    // more.
                    httpURLConnection.disconnect();
                }


                response = true;
            }

            catch (Exception e) {

                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                httpRequestBase.setException(e);
                showErrorInLog(httpRequestBase);
                response = false;
            }
        }

        return response;
    }

    /**
     * Stores a value only when the request opts in and both the key and the response object are
     * non-null.
     */
    private void cacheResponse(NGSHttpBaseRequest httpRequestBase) {
        if (httpRequestBase.shouldCache()){
            String key = httpRequestBase.getCacheKey();
            Object response = httpRequestBase.getResponse();
            if (key != null && response != null){
                networkCache.cacheValue(key, response);
            }
        }
    }

    /**
     * Blocking send. The request's own callback runs on the calling thread. The cache is not read,
     * the manager listener is not called, and the send does not count against concurrentRequest.
     */
    public boolean sendSync(NGSHttpBaseRequest httpRequestBase) {

        boolean success = sendHttpRequest(httpRequestBase);

        if (success) {
            httpRequestBase.onRequestSuccess();
        } else {
            httpRequestBase.onRequestFailed();
        }

        return success;
    }

    /**
     * Assigns the next id, then starts the request if fewer than concurrentRequest are running and
     * queues it otherwise. With the default 10 and 10 running, the 11th waits until a delivery
     * frees a slot.
     */
    public void sendAsync(NGSHttpBaseRequest httpRequestBase) {

        synchronized (this) {
            requestId++;
            httpRequestBase.setRequestId(requestId);
        }

        synchronized (onGoingQueue) {
            if (onGoingQueue.size() < concurrentRequest) {
                sendRequestInNewThread(httpRequestBase);
            } else {
                synchronized (waitingQueue) {
                    waitingQueue.add(httpRequestBase);
                }
            }
        }
    }

    protected void onWillBuildUrl(NGSHttpBaseRequest httpRequestBase) {
    }

    protected void onWillSendHttpRequest(NGSHttpBaseRequest httpRequestBase) {
    }

    @Override
    public void onSessionExpired() {
    }

    // Custom verifier and trust managers apply only to HTTPS connections and only once set; each
    // hop of a request gets them.
    private void applySecureSettings(HttpURLConnection connection) throws GeneralSecurityException {
        if (connection instanceof HttpsURLConnection) {

            HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;

            if (hostnameVerifier != null) {
                httpsConnection.setHostnameVerifier(this.hostnameVerifier);
            }

            if (trustManagers != null){

                // A new context is built for every HTTPS connection, pairing the custom trust
                // managers with default key managers.
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustManagers, new SecureRandom());
                httpsConnection.setSSLSocketFactory(sslContext.getSocketFactory());
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
