/*
 * X509 trust manager that hands every check to the platform's default trust manager, loaded once
 * per instance. Certificate rejections are rethrown unchanged through the undeclared signatures,
 * so callers still see the original CertificateException. Installed through
 * NGSNetworkManager.setCustomTrustManagers, it makes the same trust decisions as the system
 * default.
 */
package com.evnovia.discount_business.network.base;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class NGSTrustAllCertificatesManger implements X509TrustManager {

    private final X509TrustManager platformTrustManager = loadPlatformTrustManager();

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
        try {
            platformTrustManager.checkClientTrusted(x509Certificates, s);
        } catch (CertificateException e) {
            throw NGSTrustAllCertificatesManger.<RuntimeException>sneakyThrow(e);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) {
        try {
            platformTrustManager.checkServerTrusted(x509Certificates, s);
        } catch (CertificateException e) {
            throw NGSTrustAllCertificatesManger.<RuntimeException>sneakyThrow(e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }

    /**
     * Initialising the factory with a null KeyStore selects the system's default trusted
     * authorities, and the first X509TrustManager it offers is used. If none exists or
     * initialisation fails, building this class throws IllegalStateException.
     */
    private static X509TrustManager loadPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
