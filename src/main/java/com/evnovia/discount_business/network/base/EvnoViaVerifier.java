/*
 * Wraps another Apache X509HostnameVerifier and forwards every host check to it, so the wrapped
 * verifier's rules decide each result; only the SSLSession variant does some work of its own
 * before forwarding.
 */
package com.evnovia.discount_business.network.base;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.X509HostnameVerifier;

public class EvnoViaVerifier implements X509HostnameVerifier {
    private final X509HostnameVerifier delegate;


    public EvnoViaVerifier(X509HostnameVerifier delegate) {
        this.delegate = delegate;
    }


    @Override
    public void verify(String host, SSLSocket ssl) throws IOException {
        delegate.verify(host, ssl);
    }

    @Override
    public void verify(String host, X509Certificate cert) throws SSLException {
        delegate.verify(host, cert);
    }

    @Override
    public void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
        delegate.verify(host, cns, subjectAlts);
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        // Reads the first peer certificate's encoded key before delegating; if the peer is
        // unverified, the exception is printed and the call still falls through to the delegate,
        // whose answer is returned.
        try {
            Certificate[] certs = session.getPeerCertificates();
            X509Certificate x509 = (X509Certificate) certs[0];
            x509.getPublicKey().getEncoded();
        } catch (SSLPeerUnverifiedException e) {
            e.printStackTrace();
        }
        return delegate.verify(host, session);

    }
}
