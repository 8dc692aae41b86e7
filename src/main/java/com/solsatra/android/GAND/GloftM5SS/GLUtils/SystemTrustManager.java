/*
 * Validates certificate chains by delegating each check to the platform's default X509 trust
 * manager, which is looked up once at construction. When none is found, both trust checks throw
 * and the accepted-issuer list is empty, so every chain is refused rather than passed.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class SystemTrustManager
        implements X509TrustManager {

    final HTTP http;
    private final X509TrustManager defaultTrustManager;

    SystemTrustManager(HTTP paramHTTP) {
        http = paramHTTP;
        defaultTrustManager = findDefaultTrustManager();
    }

    // the platform trust manager backed by the system certificate store
    private static X509TrustManager findDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default certificate store.
            factory.init((KeyStore) null);
            // Returns the first X509 manager in the factory's order. A factory error, or a list
            // without one, falls through to null.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
        }
        return null;
    }

    public final X509Certificate[] getAcceptedIssuers() {
        if (defaultTrustManager == null) {
            // Returns a fresh empty array rather than null, so callers can iterate it without a
            // check.
            return new X509Certificate[0];
        }
        return defaultTrustManager.getAcceptedIssuers();
    }

    public final void checkClientTrusted(X509Certificate[] paramArrayOfX509Certificate, String paramString) throws CertificateException {
        if (defaultTrustManager == null) {
            // Throwing here, rather than returning, is what makes a missing manager fail the
            // check.
            throw new CertificateException("No system trust manager available");
        }
        defaultTrustManager.checkClientTrusted(paramArrayOfX509Certificate, paramString);
    }

    public final void checkServerTrusted(X509Certificate[] paramArrayOfX509Certificate, String paramString) throws CertificateException {
        if (defaultTrustManager == null) {
            throw new CertificateException("No system trust manager available");
        }
        defaultTrustManager.checkServerTrusted(paramArrayOfX509Certificate, paramString);
    }
}
