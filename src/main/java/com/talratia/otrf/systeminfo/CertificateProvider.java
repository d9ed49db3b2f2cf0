/*
 * Returns the first signing certificate of an installed package, parsed by a CertificateFactory
 * from the signature bytes PackageManager reports. The last result is cached per thread by package
 * name, and unknown packages give null.
 */
package com.talratia.otrf.systeminfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import com.talratia.otrf.strings.StringConstants;

final class CertificateProvider extends ContextProvider {
	public CertificateProvider(Context context) {
		super(context);
	}

	private static ThreadLocal<String> lastCertificateKey = new ThreadLocal<String>();
	private static ThreadLocal<Object> lastCertificate = new ThreadLocal<Object>();

	@Override
	public final synchronized Object lookup(String packageName) {
		// A cache hit skips PackageManager and the certificate parsing.
		if (packageName.equals(CertificateProvider.lastCertificateKey.get()))
			return CertificateProvider.lastCertificate.get();

		PackageManager pm = context.getPackageManager();
		PackageInfo info = null;
		try {
			info = pm.getPackageInfo(packageName, 65535);
			CertificateProvider.lastCertificateKey.set(packageName);
		}
		catch (PackageManager.NameNotFoundException localNameNotFoundException) {
		}
		if (info == null)
			return null;
		// Only the first signature is used, and any further signers are ignored.
		byte[] bytes = info.signatures[0].toByteArray();
		InputStream stream = new ByteArrayInputStream(bytes);

		CertificateFactory factory = null;
		try {
			// The certificate type name comes from StringConstants. If it is not supported,
			// factory stays null.
			factory = CertificateFactory.getInstance(StringConstants.constant72.j());
		} catch (CertificateException e) {
			e.printStackTrace();
		}

		X509Certificate certificate = null;
		try {
			certificate = (X509Certificate)factory.generateCertificate(stream);
			// The certificate is cached only after a successful parse.
			CertificateProvider.lastCertificate.set(certificate);
		} catch (CertificateException e) {
			e.printStackTrace();
		}

		return certificate;
	}
}
