/*
 * Sends the same request as the news fetch but to newsRefreshUrl, and saves the reply with the
 * refresh flag true.
 */
package com.solsatra.android.GAND.GloftM5SS;

import org.json.JSONException;
import org.json.JSONObject;

final class NewsRefreshThread extends Thread {
    @Override
    public final void run() {
        String str = InGameBrowser.newsRefreshUrl.replace("LAST_ID", InGameBrowser.getLastNewsIndex());
        String string = InGameBrowser.postData(str, InGameBrowser.solveTemplate(InGameBrowser.newsTemplate));
        try {
            // A null reply becomes the text "null", which JSONObject rejects, so it is ignored.
            InGameBrowser.saveJsonData(new JSONObject(string + ""), true);
        } catch (JSONException e) {
        }
    }
}
