/*
 * Chrome client tied to a SplashScreenActivity; returning true from onConsoleMessage marks every
 * message as handled, so WebView skips its default console logging.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class SplashConsoleClient extends WebChromeClient {

	final SplashScreenActivity activity;

	SplashConsoleClient(SplashScreenActivity activity) {
		this.activity = activity;
	}

	// Suppresses all WebView console output
	@Override
	public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		return true;
	}

}
