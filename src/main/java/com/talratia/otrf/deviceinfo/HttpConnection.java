/*
 * Sends one HTTP or HTTPS request per call through HttpURLConnection, optionally through an HTTP
 * proxy, and keeps the response body and a numeric status. execute calls sendRequest once, or a
 * second time with a Basic proxy header if a proxy is set. sendRequest opens the connection and
 * picks a TLS socket factory: one built from the in-memory key store by createSslSocketFactory, or
 * one with no key managers. It then applies timeouts, method, headers and body, connects, and
 * checks public-key pins. Failures are turned into the inherited statusCode and message: 50 for
 * key store problems, 51 for timeouts, 52 for pinning failures and -100 for anything else. The
 * connection field is shared with the header readers and with cancel, which marks the request
 * cancelled and disconnects under lock.
 */
package com.talratia.otrf.deviceinfo;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.util.Base64;

import com.talratia.otrf.strings.StringConstants;
import com.talratia.otrf.util.ByteEncoder;
import tracing.ClickTracer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * statusCode and message come from StatusHolder and are overwritten by each failing send; a
 * successful send leaves them as they were, apart from the reset to 0 in createSslSocketFactory.
 */
public final class HttpConnection extends StatusHolder {

    /**
     * Holds the connection from the latest send, so getHeader, getAllHeaders, logHeaders and
     * readStatusCode read whatever that send left behind, even after the finally block has
     * disconnected it.
     */
    private HttpURLConnection connection = null;
    private String method;
    private String proxyHost;
    private int proxyPort;
    private String proxyUser;
    private String proxyPassword;
    /**
     * Request headers copied onto the connection before it connects; cleared only after a
     * successful read, so a failed first attempt keeps them for the retry in execute.
     */
    private Map<String, String> headers = new HashMap<String, String>();
    private byte[] requestBody = null;
    private byte[] responseBody = null;
    private byte[] keyStoreBytes = null;
    private String keyStorePassword;
    /**
     * Compared case-sensitively against upper-cased encoded digests, so pins only match if they
     * are supplied in upper case; an empty set turns pinning off.
     */
    private Set<String> pinnedHashes = new HashSet<String>();
    private String[] tlsProtocols;
    private static int defaultTimeout = 4000;
    private boolean cancelled = false;
    /**
     * Serialises the swap of connection during the 407 reconnect with cancel, so cancel
     * disconnects either the old or the new connection, never a half-assigned one.
     */
    private final Object lock = new Object();

    private HttpConnection(String method, String proxyHost,
                           int proxyPort, String proxyUser, String proxyPassword, byte[] keyStore,
                           String keyStorePassword, String[] pinnedHashes, String[] tlsProtocols) {
        this.method = method;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.proxyUser = proxyUser;
        this.proxyPassword = proxyPassword;
        this.keyStoreBytes = keyStore;
        this.keyStorePassword = keyStorePassword;

        // A null array leaves the set empty, which verifyPinningIfNeeded treats as no pinning.
        if (pinnedHashes != null) {
            this.pinnedHashes.addAll(Arrays.asList(pinnedHashes));
        }

        // Caller protocols win only when at least one is given; otherwise the default is two
        // protocol names on Android Q and later and only the first of them on older releases.
        if (tlsProtocols != null && tlsProtocols.length != 0) {
            this.tlsProtocols = tlsProtocols;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.tlsProtocols = new String[2];
                this.tlsProtocols[0] = StringConstants.constant83.value();
                this.tlsProtocols[1] = StringConstants.constant84.value();
                Logger2.log(StringConstants.constant85.value() + " <" + this.tlsProtocols[0] + "," + this.tlsProtocols[1] + ">");
            } else {
                this.tlsProtocols = new String[1];
                this.tlsProtocols[0] = StringConstants.constant83.value();
                Logger2.log(StringConstants.constant85.value() + " <" + this.tlsProtocols[0] + ">");
            }
        }
    }

    /**
     * This method verifies the certificate in the connection using pinning.
     * After the connection is open, the method extracts the certificate from
     * the connection and validates it based on pinning hashes.
     */
    private void verifyPinning() throws SSLPeerUnverifiedException {
        // Any failure while hashing or building the chain, including an untrusted chain, is
        // rethrown as SSLPeerUnverifiedException, so sendRequest reports code 52 either way.
        try {
            MessageDigest sha256 = MessageDigest.getInstance(StringConstants.constant69.value());
            List<X509Certificate> trustedChain = getServerCertificateChain();
            // Walks the trusted chain returned by the platform, leaf first, and accepts as soon as
            // any certificate's key hash is pinned, so pinning an intermediate or root key also
            // passes.
            for (X509Certificate certificate : trustedChain) {
                byte[] spki = certificate.getPublicKey().getEncoded();
                String spkiStr = Base64.encodeToString(spki, Base64.NO_WRAP);
                // The Base64 text is cut at the last occurrence of the marker only if it occurs
                // after position 0; a marker at the start or no marker leaves the whole string.
                if (spkiStr.lastIndexOf(StringConstants.constant71.value()) > 0) {
                    spkiStr = spkiStr.substring(spkiStr.lastIndexOf(StringConstants.constant71.value()));
                }
                byte[] spkiBytes = sha256.digest(spkiStr.getBytes(StringConstants.constant70.value()));
                // Digest bytes are encoded with ByteEncoder and upper-cased before the set lookup,
                // giving the form pinnedHashes must hold.
                String hashValue = ByteEncoder.encode(spkiBytes).toUpperCase();
                Logger2.log(StringConstants.constant194.value() + hashValue + " : " + certificate.getSubjectDN().toString());
                if (pinnedHashes.contains(hashValue)) {
                    Logger2.log(StringConstants.constant195.value());
                    return;
                }
            }

        } catch (Exception e) {
            throw new SSLPeerUnverifiedException(e.getLocalizedMessage());
        }


        // Reached only when no certificate matched, including the case of an empty chain.
        throw new SSLPeerUnverifiedException(StringConstants.constant196.value());
    }


    private native void j(long time, String header, String value);

    private native void j(String title, String desc);


    /**
     * Adding "kp" and then removing its first occurrence gives back the text of keyStorePassword,
     * which is then used as the password for both loading the key store and unlocking its keys.
     */
    private char[] getKeyStorePassword() {
        String localPassword = "kp" + keyStorePassword;
        String localPass = localPassword.replaceFirst("kp", "");
        return localPass.toCharArray();
    }

    private void verifyPinningIfNeeded() throws SSLPeerUnverifiedException {
        // Pinning runs only for HTTPS connections with at least one pin; API 17 and later check
        // the platform-validated chain, older releases check the raw certificates the server sent.
        if (pinnedHashes != null && !pinnedHashes.isEmpty() && connection instanceof HttpsURLConnection) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                verifyPinning();
            } else {
                verifyPinningLegacy();
            }
        }
    }

    /**
     * usable is false only when the key store password was rejected, which is the signal
     * sendRequest uses to retry once with an empty password.
     */
    private final class SslResult {
        private boolean usable;
        private SSLSocketFactory socketFactory;

        public SslResult(SSLSocketFactory factory, boolean isSucceed) {
            socketFactory = factory;
            usable = isSucceed;
        }
    }


    private SslResult createSslSocketFactory() {
        try {
            // Resetting statusCode first lets sendRequest tell from statusCode alone whether this
            // particular attempt failed with code 50.
            statusCode = 0;
            Logger2.log(StringConstants.constant191.value());
            ByteArrayInputStream keystoreByteStream = new ByteArrayInputStream(keyStoreBytes);
            KeyStore keyStore = KeyStore.getInstance(StringConstants.constant81.value());
            // The same password unlocks the key store here and the private keys in factory.init
            // below.
            keyStore.load(keystoreByteStream, getKeyStorePassword());

            KeyManagerFactory factory = KeyManagerFactory.getInstance(StringConstants.constant72.value());
            factory.init(keyStore, getKeyStorePassword());
            KeyManager[] managers = factory.getKeyManagers();
            // The key managers from the loaded store are handed to TlsSocketFactory with the
            // chosen protocol list, so the client presents its certificate during the handshake.
            SSLSocketFactory socketFactory = new TlsSocketFactory(managers, tlsProtocols);
            return new SslResult(socketFactory, true);

        } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {

        } catch (CertificateException e) {
            Logger2.log(StringConstants.constant192.value());
            Logger2.log(e.toString());
            statusCode = 50;
        } catch (UnrecoverableKeyException e) {
            // A wrong key password lands here: code 50 plus usable false, which triggers the
            // empty-password retry in sendRequest.
            Logger2.log(StringConstants.constant193.value() + e);
            statusCode = 50;
            return new SslResult(null, false);
        } catch (IOException e) {
            String eMsg = e.getMessage();
            statusCode = 50;
            // An IOException whose message contains the marker is treated like a wrong password
            // and returns usable false; other IOExceptions keep code 50 but fall through to the
            // usable result below.
            if (eMsg != null && eMsg.contains(StringConstants.constant190.value())) {
                Logger2.log(StringConstants.constant193.value() + e);
                return new SslResult(null, false);
            }
        }
        return new SslResult(null, true);
    }

    /**
     * Read the status code from the connection.
     *
     * @return status code as an integer value.
     */
    private int readStatusCode() {
        // Returns 0 when no connection exists yet or reading the code throws, so 0 here means
        // unknown rather than success.
        int statusCode = 0;
        try {
            if (connection != null) {
                statusCode = ClickTracer.getResponseCode(connection);
            }
        } catch (IOException e) {
            //default 0
        }
        return statusCode;
    }

    /**
     * Get the byte array of the response from the connection.
     *
     * @return server response as byte array.
     */
    private byte[] getResponseBody() {
        return this.responseBody;
    }

    /**
     * Retrieves the server's trusted certificate chain.
     *
     * @return a trusted list of certificates, where the first chain element is
     * the end-entity certificate.
     * @throws KeyStoreException        if there is an error accessing the platform's
     *                                  trusted certificate store.
     * @throws NoSuchAlgorithmException if there is an error accessing the platform's
     *                                  trusted certificate store.
     * @throws SSLException             if the server chain is not trusted.
     */
    private List<X509Certificate> getServerCertificateChain() throws KeyStoreException,
            NoSuchAlgorithmException, SSLException {
        // The certificates the server presented are copied into an X509Certificate array, because
        // the trust manager extension API takes that type.
        Certificate[] localCertificates = ((HttpsURLConnection) connection)
                .getServerCertificates();
        X509Certificate[] x509Certificates = Arrays.copyOf(localCertificates, localCertificates.length, X509Certificate[].class);
        String hostname = connection.getURL().getHost();
        try {
            // A TrustManagerFactory initialised with a null KeyStore uses the platform's default
            // trust anchors; the first X509TrustManager it offers validates the chain for this
            // URL's host.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            X509TrustManagerExtensions extensions = new X509TrustManagerExtensions(trustManager);
            // Returns the chain the platform builds and trusts for this host, which may differ
            // from what the server sent; an untrusted chain becomes an SSLException.
            return extensions.checkServerTrusted(x509Certificates, StringConstants.constant86.value(), hostname);
        } catch (CertificateException exception) {
            throw new SSLException(exception);
        }
    }

    /**
     * Legacy pinning verification that checks the raw server certificates
     * without building a trusted chain.
     */
    private void verifyPinningLegacy() throws SSLPeerUnverifiedException {
        try {
            MessageDigest sha256 = MessageDigest.getInstance(StringConstants.constant69.value());
            Certificate[] certs = ((HttpsURLConnection) connection)
                    .getServerCertificates();
            // Same hashing and marker trimming as verifyPinning, but over the certificates exactly
            // as the server sent them, with no trust check or hostname check.
            for (int i = 0; i < certs.length; i++) {
                byte[] spki = certs[i].getPublicKey().getEncoded();
                String spkiStr = Base64.encodeToString(spki, Base64.NO_WRAP);
                if (spkiStr.lastIndexOf(StringConstants.constant71.value()) > 0) {
                    spkiStr = spkiStr.substring(spkiStr.lastIndexOf(StringConstants.constant71.value()));
                }
                byte[] spkiBytes = sha256.digest(spkiStr.getBytes(StringConstants.constant70.value()));
                String hashValue = ByteEncoder.encode(spkiBytes).toUpperCase();
                if (pinnedHashes.contains(hashValue)) {

                    Logger2.log(StringConstants.constant195.value());
                    return;
                }
            }

        } catch (Exception e) {
            throw new SSLPeerUnverifiedException(e.getLocalizedMessage());
        }
        throw new SSLPeerUnverifiedException(StringConstants.constant196.value());

    }

    /**
     * Builds trust manager extensions over the first X509TrustManager from the platform default
     * trust store, the same way getServerCertificateChain does inline.
     */
    private static X509TrustManagerExtensions createTrustManagerExtensions()
            throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory factory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509TrustManager trustManager = null;
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                trustManager = (X509TrustManager) tm;
                break;
            }
        }
        return new X509TrustManagerExtensions(trustManager);
    }


    /**
     * Sends the request; if it fails and a proxy is configured, retries it
     * with the proxy credentials in an authorization header.
     *
     * @return 0 on success, otherwise an error code.
     */
    public final int execute(Context ctx, String urlStr, int timeOut) {
        // For example, if the first attempt times out and returns 51 while a proxy host is set,
        // the request is sent again with the proxy credentials as a Basic header, and the second
        // result is returned.
        int result = sendRequest(urlStr, timeOut, false);
        if (result != 0 && proxyHost != null && !proxyHost.isEmpty()) {
            result = sendRequest(urlStr, timeOut, true);
        }
        return result;
    }

    /**
     * Returns the URI host, which is null for URIs without a host part, or an empty string when
     * the text does not parse as a URI.
     */
    private static String extractHost(String urlStr) {
        try {
            URI uri = new URI(urlStr);
            return uri.getHost();
        } catch (URISyntaxException e) {
            Logger2.log(StringConstants.constant117.value());
        }
        return "";
    }

    /**
     * Add a request header
     *
     * @param name  - name of the header
     * @param value - value of the header
     */
    private void addHeader(String name, String value) {
        this.headers.put(name, value);
    }

    /**
     * Read a response header
     *
     * @param name - name of the header to be read
     * @return the value of the header, the value will be set to "" if the header isn't found
     */
    private String getHeader(String name) {
        // Multiple values for the same header are joined with commas, e.g. values "a" and "b" give
        // "a,b"; a missing header or no connection gives "".
        String value = "";
        if (this.connection != null) {
            Map<String, List<String>> headers = connection.getHeaderFields();
            if (headers != null) {
                List<String> list = headers.get(name);
                if (list != null) {
                    for (String s : list) {
                        value += s;
                        value += ",";
                    }
                    if (value.length() > 0) {
                        value = value.substring(0, value.length() - 1);
                    }
                }

            }
        }
        return value;
    }


    /**
     * Sends a request to the server.
     *
     * @param urlStr      Server URL.
     * @param timeout     Connect and read timeout in milliseconds.
     * @param useProxyCfg if true, sends the proxy credentials as a Basic
     *                    authorization header.
     * @return 0 on success, otherwise an error code.
     */

    private int sendRequest(final String urlStr, int timeout, boolean useProxyCfg) {
        int ret = 0;

        try {
            // A request cancelled before it starts fails through the generic catch with code -100
            // and is never opened.
            if (cancelled) {
                throw new Exception(StringConstants.constant183.value());
            }
            // With a proxy host set, every connection goes through the HTTP proxy at
            // proxyHost:proxyPort; otherwise the URL is opened directly and passed to ClickTracer.
            if (proxyHost != null && !proxyHost.isEmpty()) {
                if (proxyUser != null && !proxyUser.isEmpty() &&
                        proxyPassword != null && !proxyPassword.isEmpty()) {
                    // set the authenticator to return valid credentials for
                    // the proxy if needed
                    final HttpConnection self = this;
                    // setDefault is process-wide, so these credentials also answer proxy
                    // authentication requests from other connections in the app; server
                    // challenges get none.
                    Authenticator.setDefault(new Authenticator() {
                        @Override
                        public final PasswordAuthentication getPasswordAuthentication() {
                            if (getRequestorType() != RequestorType.PROXY) {
                                return null;
                            }
                            return new PasswordAuthentication(self.proxyUser, self.proxyPassword.toCharArray());
                        }
                    });
                }
                Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));
                connection = (HttpURLConnection) new URL(urlStr).openConnection(proxy);
                // Only the retry from execute sends credentials up front; for user "u" and
                // password "p" the header value is "Basic dTpw".
                if (useProxyCfg) {
                    String userPassword = proxyUser + ":" + proxyPassword;
                    String encoding = Base64.encodeToString(userPassword.getBytes(), Base64.NO_WRAP);
                    connection.setRequestProperty(StringConstants.constant186.value(), "Basic " + encoding);
                }
            } else {
                URLConnection urlConnection = new URL(urlStr).openConnection();
                ClickTracer.traceConnection(urlConnection);
                connection = (HttpURLConnection) urlConnection;
            }

            // SSL related setup
            if (keyStoreBytes != null && connection instanceof HttpsURLConnection) {
                // for https the client is authenticated by means of a client certificate
                SslResult result = createSslSocketFactory();
                // The first attempt uses the stored password; if that is rejected, the password is
                // cleared for good and the key store is loaded once more with an empty password.
                if (!result.usable && !keyStorePassword.isEmpty()) {
                    keyStorePassword = "";
                    result = createSslSocketFactory();
                }
                // Any attempt that ends with statusCode 50 stops the request with code 50 before
                // anything is sent; otherwise the factory from the last attempt is installed.
                if (statusCode != 50) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(result.socketFactory);
                } else {
                    return 50;
                }
            } else if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(new TlsSocketFactory(null, tlsProtocols));
            }

            // set timeout
            connection.setConnectTimeout(timeout);
            // The same value in milliseconds bounds both connecting and each read; exceeding
            // either reaches the SocketTimeoutException handler and code 51.
            connection.setReadTimeout(timeout);
            // do not follow redirects
            connection.setInstanceFollowRedirects(false);
            // set the method
            connection.setRequestMethod(method);
            // Output is enabled only for the two methods named by these constants, and it must be
            // set before the body is written.
            if (method.equalsIgnoreCase(StringConstants.constant187.value())
                    || method.equalsIgnoreCase(StringConstants.constant188.value())) {
                connection.setDoOutput(true);
            }

            // set request headers
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Headers must be set before the body stream is opened, since request properties
                // cannot change once the connection is connected.
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            // write request body if needed
            if (!method.equalsIgnoreCase(StringConstants.constant189.value())
                    && requestBody != null) {
                // The body is written for every method except the one named by constant189, and
                // only if setRequestBody gave a non-null array.
                OutputStream out = ClickTracer.getOutputStream(connection);
                out.write(requestBody);
                out.close();
            }

            // The last cancellation check before connecting; cancel arriving later relies on
            // disconnect to break the request.
            if (cancelled) {
                throw new Exception(StringConstants.constant183.value());
            }
            connection.connect();
            // Pinning is checked after the handshake but before the response is read, so a pin
            // mismatch discards the response and returns 52.
            verifyPinningIfNeeded();
            Logger2.log(StringConstants.constant116.value() + ":" + extractHost(urlStr));
            InputStream in = null;
            // Codes of 400 and above are read from the error stream so their body is still
            // captured instead of getInputStream throwing.
            int currentResponseCode = ClickTracer.getResponseCode(connection);
            if (currentResponseCode >= 400) {
                in = connection.getErrorStream();
            } else {
                in = ClickTracer.getInputStream(connection);
            }
            // got a 407 without a configured proxy: reopen the connection
            // bypassing any proxy
            if (currentResponseCode == 407 &&
                    (proxyHost == null || proxyHost.isEmpty())) {
                // A 407 with no proxy configured means an unexpected proxy intervened; the
                // connection is dropped and reopened with Proxy.NO_PROXY.
                Logger2.log(connection.getResponseMessage() + StringConstants.constant112.value());
                connection.disconnect();
                // The replacement gets the first connection's TLS socket factory, timeouts and
                // pinning check.
                SSLSocketFactory socketFactory = connection instanceof HttpsURLConnection
                        ? ((HttpsURLConnection) connection).getSSLSocketFactory() : null;
                synchronized (lock) {
                    connection = (HttpURLConnection) new URL(urlStr)
                            .openConnection(Proxy.NO_PROXY);
                }
                if (connection instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(socketFactory);
                }
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setInstanceFollowRedirects(false);
                // The first response's stream is closed only after the replacement connection has
                // been set up.
                in.close();
                if (cancelled) {
                    throw new Exception(StringConstants.constant183.value());
                }
                connection.connect();
                // The replacement is pinned the same way, so a direct route cannot skip the check.
                verifyPinningIfNeeded();
                in = ClickTracer.getInputStream(connection);
            }
            // read the response body
            responseBody = ByteEncoder.readStream(in).toByteArray();
            in.close();
            // Clearing the headers only on success means the next request starts with none, while
            // a failed request keeps them for the retry.
            this.headers.clear();
        } catch (SocketTimeoutException ex) {
            // The codes set here and below are also written into statusCode, so the result of the
            // last send can be read from the object as well as from the return value.
            ret = 51;
            statusCode = ret;
            message = ex.getClass().toString() + ":" + ex.getMessage();
            Logger2.log(StringConstants.constant113.value() + message);
        } catch (SSLPeerUnverifiedException ex) {
            ret = 52;
            statusCode = ret;
            message = ex.getClass().toString() + ":" + ex.getMessage();
            Logger2.log(StringConstants.constant113.value() + message);
            final String host = extractHost(urlStr);
            // Colons in the message become dashes, so each line of this three-line text keeps
            // exactly one colon between its key and its value.
            j(StringConstants.constant118.value(), StringConstants.constant114.value() + ":" + statusCode + "\n" +
                    StringConstants.constant115.value() + ":" + message.replace(":", "-") + "\n" +
                    StringConstants.constant116.value() + ":" + host);
        } catch (Exception ex) {
            ret = -100;
            statusCode = ret;
            message = ex.getClass().toString() + ":" + ex.getMessage();
            // Only the first line of the exception text is kept in message, e.g. "A:b\nc" becomes
            // "A:b".
            int index = message.indexOf("\n");
            if (index != -1) {
                message = message.substring(0, index);
            }
            Logger2.log(StringConstants.constant113.value() + message);

            final String host = extractHost(urlStr);
            j(StringConstants.constant118.value(), StringConstants.constant114.value() + ":" + statusCode + "\n" +
                    StringConstants.constant115.value() + ":" + message.replace(":", "-") + "\n" +
                    StringConstants.constant116.value() + ":" + host);
        } finally {
            if (connection != null) {
                // The connection is disconnected on every path, success included; the body has
                // already been copied into responseBody by then.
                connection.disconnect();
            }
        }
        return ret;
    }

    /**
     * Default result value.
     *
     * @return always 0.
     */
    private static int defaultResult() {
        return 0;
    }

    /**
     * Each header becomes "name=v1,v2 " with a trailing space, in the order the header map is
     * iterated.
     */
    private String getAllHeaders() {
        StringBuilder buffer = new StringBuilder();
        if (this.connection != null) {
            Map<String, List<String>> headers = connection.getHeaderFields();
            if (headers != null) {
                for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                    List<String> list = entry.getValue();
                    String value = "";
                    for (String s : list) {
                        value += s;
                        value += ",";
                    }
                    if (value.length() > 0) {
                        value = value.substring(0, value.length() - 1);
                    }
                    buffer.append(entry.getKey() + "=" + value + " ");
                }
            }
        }
        return buffer.toString();
    }

    private void cancel() {
        // The flag is set before disconnecting, so a send running on another thread fails at its
        // next check even if it has not opened a connection yet.
        this.cancelled = true;
        synchronized (this.lock) {
            if (this.connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Joins each header's values with commas in the same way as getHeader and passes the name and
     * joined value, along with messageId, to the native j.
     */
    private void logHeaders(long messageId) {
        if (this.connection != null) {
            Map<String, List<String>> headers = connection.getHeaderFields();
            if (headers != null) {
                for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                    List<String> list = entry.getValue();
                    String value = "";
                    for (String s : list) {
                        value += s;
                        value += ",";
                    }
                    if (value.length() > 0) {
                        value = value.substring(0, value.length() - 1);
                    }
                    j(messageId, entry.getKey(), value);
                }
            }
        }
    }

    /**
     * Set the HTTP request body.
     *
     * @param data - the data to set in the request body
     */
    private void setRequestBody(byte[] data) {
        // The array is stored as given and written as-is on every later send whose method allows a
        // body.
        requestBody = data;
    }
}
