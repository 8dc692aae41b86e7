package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * A GET client for http and https URLs. An https connection trusts what the platform trusts
 * (SystemTrustManager) and checks the host name as the platform does (SystemHostnameVerifier).
 */
public class HTTP
{
    /**
     * Sends a GET and waits for the answer's status; the timeout bounds both the connection and
     * each read. The answer itself is not read.
     */
    public void get(String url, int timeoutMs) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection instanceof HttpsURLConnection)
        {
            HttpsURLConnection https = (HttpsURLConnection) connection;
            try
            {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[] { new SystemTrustManager(this) }, null);
                https.setSSLSocketFactory(sslContext.getSocketFactory());
            }
            catch (GeneralSecurityException e)
            {
                throw new IOException(e);
            }
            https.setHostnameVerifier(new SystemHostnameVerifier(this));
        }
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        try
        {
            connection.getResponseCode();
        }
        finally
        {
            connection.disconnect();
        }
    }
}
