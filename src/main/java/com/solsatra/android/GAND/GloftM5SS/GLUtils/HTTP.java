package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
     * Sends a GET and returns the body of a 2xx answer. The timeout bounds both the connection and
     * each read; any other answer or failure throws.
     */
    public String get(String url, int timeoutMs) throws IOException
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
            int code = connection.getResponseCode();
            if (code < 200 || code > 299)
            {
                throw new IOException("HTTP " + code + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1)
            {
                body.write(buffer, 0, read);
            }
            in.close();
            return body.toString("UTF-8");
        }
        finally
        {
            connection.disconnect();
        }
    }
}
