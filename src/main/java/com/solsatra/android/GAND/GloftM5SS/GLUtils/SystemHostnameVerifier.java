/*
 * Checks a host name against a TLS session by delegating to the process-wide default
 * HttpsURLConnection verifier, which is read once when the object is built.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class SystemHostnameVerifier
        implements HostnameVerifier {

    final HTTP http;
    private final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    SystemHostnameVerifier(HTTP paramHTTP) {
        http = paramHTTP;
    }

    public final boolean verify(String paramString, SSLSession paramSSLSession) {
        // With no default verifier, every host is rejected instead of accepted.
        return defaultVerifier != null && defaultVerifier.verify(paramString, paramSSLSession);
    }
}
