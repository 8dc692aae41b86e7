/*
 * Posts the filled news template to newsUrl with LAST_ID replaced by the last stored index, and
 * saves the JSON reply with the flag false; replies that fail to parse are dropped.
 */
package com.solsatra.android.GAND.GloftM5SS;

import org.json.JSONException;
import org.json.JSONObject;

final class NewsFetchThread extends Thread {
    @Override
    public final void run() {
        String str2 = InGameBrowser.newsUrl.replace("LAST_ID", InGameBrowser.getLastNewsIndex());
        String string = InGameBrowser.postData(str2, InGameBrowser.solveTemplate(InGameBrowser.newsTemplate));
        try {
            InGameBrowser.saveJsonData(new JSONObject("" + string), false);
        } catch (JSONException ex) {
        }
    }
}
