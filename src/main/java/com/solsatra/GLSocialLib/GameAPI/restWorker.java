/*
 * Each worker serves one query: RunQuery stores the URL and starts the thread, and a second
 * RunQuery on the same worker throws IllegalThreadStateException, so every query needs a new
 * worker. The manager's callbacks run on this worker thread, not the caller's.
 */
package com.solsatra.GLSocialLib.GameAPI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs one GET query for a RestManager on its own thread, authorised with the manager's token.
 * A 200 answer's body goes to onRestResponse, anything else to onRestError.
 */
class restWorker extends Thread
{
    private final RestManager manager;
    private String url;

    restWorker(final RestManager restManager)
    {
        this.manager = restManager;
    }

    public void RunQuery(final String restURL)
    {
        this.url = restURL;
        start();
    }

    @Override
    public void run()
    {
        try
        {
            final HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
            // The token is read when the thread runs, not when RunQuery is called.
            connection.setRequestProperty("Authorization", "Bearer " + this.manager.authToken);
            // Sends the request and blocks until the status arrives; a connection failure lands in
            // the catch below.
            final int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK)
            {
                this.manager.onRestResponse(read(connection.getInputStream()));
            }
            else
            {
                // The error text is the status code and the server's message, e.g. "404 Not
                // Found".
                this.manager.onRestError(code + " " + connection.getResponseMessage());
            }
        }
        catch (IOException e)
        {
            this.manager.onRestError(e.toString());
        }
    }

    private static String read(final InputStream in) throws IOException
    {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1)
        {
            out.write(buffer, 0, count);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
