package com.solsatra.android.GAND.GloftM5SS;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Takes every link the welcome page follows. A "link:" URL is resolved off the UI thread first
 * (LinkResolveTask); any other URL opens in the app that handles it.
 */
final class SplashLinkHandler extends WebViewClient {

	final SplashScreenActivity activity;

	SplashLinkHandler(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		openLink(url);
		return true;
	}

	final void openLink(String url) {
		if (url.startsWith("link:")) {
			new Thread(new LinkResolveTask(this, url)).start();
		} else {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}
}
