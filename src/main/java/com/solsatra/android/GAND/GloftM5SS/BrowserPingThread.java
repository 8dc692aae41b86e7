package com.solsatra.android.GAND.GloftM5SS;

import com.solsatra.android.GAND.GloftM5SS.GLUtils.Encrypter;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class BrowserPingThread extends Thread {
    @Override
    public final void run() {
        // "data=" is appended directly, so pingBaseUrl must already end in '?' or '&'. The
        // response and any errors are ignored; the client's connections are released after.
        String str2 = InGameBrowser.pingBaseUrl + "data=" + Encrypter.crypt(InGameBrowser.solveTemplate(InGameBrowser.pingTemplate)) + "&enc=1";
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            client.execute(new HttpGet(str2));
        } catch (Exception e2) {}
        client.getConnectionManager().shutdown();
    }
}
