package com.soltefen.mobile.transport;

import android.content.Context;

import com.soltefen.mobile.service.communication.SSLTrustAdapter;
import com.soltefen.mobile.util.CollectionUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Pinned trust: a connection trusts only the given root certificates (when there are any), and
 * also accepts the given backup hosts' names.
 */
public class PinnedTrustAdapter implements SSLTrustAdapter {

    public final Context context;
    public final List<String> backupHosts;
    public final List<byte[]> rootCertificates;

    public PinnedTrustAdapter(Context context, List<String> backupHosts, List<byte[]> rootCertificates) {
        this.context = context;
        this.backupHosts = backupHosts;
        this.rootCertificates = rootCertificates;
    }

    @Override
    public void adapt(HttpURLConnection connection) throws IOException {
        if (!(connection instanceof HttpsURLConnection)) {
            return;
        }
        HttpsURLConnection https = (HttpsURLConnection) connection;
        if (!CollectionUtils.isNullOrEmpty(rootCertificates)) {
            try {
                KeyStore roots = KeyStore.getInstance(KeyStore.getDefaultType());
                roots.load(null, null);
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                for (int i = 0; i < rootCertificates.size(); i++) {
                    roots.setCertificateEntry("root" + i,
                            factory.generateCertificate(new ByteArrayInputStream(rootCertificates.get(i))));
                }
                TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trust.init(roots);
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(null, trust.getTrustManagers(), null);
                https.setSSLSocketFactory(tls.getSocketFactory());
            } catch (GeneralSecurityException e) {
                throw new IOException("root certificates can't be used", e);
            }
        }
        if (!CollectionUtils.isNullOrEmpty(backupHosts)) {
            final HostnameVerifier platform = https.getHostnameVerifier();
            https.setHostnameVerifier((host, session) -> platform.verify(host, session) || backupHosts.contains(host));
        }
    }
}
