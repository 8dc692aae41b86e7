package com.solsatra.GLSocialLib.VK;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Watches the VK login page. When VK redirects to its blank page, the access token from the URL
 * fragment is handed back as the login activity's result and the activity finishes.
 */
public class VKWebViewClient extends WebViewClient {
    /** The redirect_uri VKLoginActivity asks VK for. */
    private static final String REDIRECT_URL = "https://oauth.vk.com/blank.html";

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (!url.startsWith(REDIRECT_URL)) {
            return;
        }
        Activity activity = (Activity) view.getContext();
        // The fragment holds access_token=...&expires_in=...&user_id=..., or error=... on refusal.
        String fragment = Uri.parse(url).getFragment();
        String token = fragment == null ? null : Uri.parse("?" + fragment).getQueryParameter("access_token");
        // Without a token the result stays RESULT_CANCELED.
        if (token != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("access_token", token));
        }
        activity.finish();
    }
}
