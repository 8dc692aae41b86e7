package com.solsatra.android.GAND.GloftM5SS;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.solsatra.android.GAND.GloftM5SS.GLUtils.SUtils;
import com.solsatra.glf.GL2JNIActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The welcome screen: the page from the "filePath" extra (or welcomeUrl when there is none) in a
 * GamepadWebView of viewWidth x viewHeight, centered.
 */
public class SplashScreenActivity extends Activity {

	/** urlTemplate filled in by WelcomePageDownloader. */
	public static String welcomeUrl;
	/**
	 * The welcome server. WelcomePageDownloader fills in the upper-case words and encrypts what
	 * follows the '?', which the template must hold.
	 */
	public static String urlTemplate = "http://localhost/welcome?version=VERSION&lang=LANG&country=COUNTRY&from=FROM&device=DEVICE&firmware=FIRMWARE&android_id=ANDROIDID&udid=UDIDPHONE&hdidfv=HDIDFV";
	/** Language codes by the engine's language index. */
	public static String[] languages = {"EN", "AR", "BR", "DE", "ES", "FR", "ID", "IT", "JA", "KO", "RU", "TH", "TR", "ZH", "ZT"};
	public static int languageIndex;
	public static volatile boolean isDownloading;
	public static volatile boolean isOpeningWS;
	/** 1 while the welcome screen is open. */
	public static int welcomeScreenState;
	/** A launch asked for while the game was paused; GL2JNIActivity.onResume replays it. */
	public static boolean welcomeScreenPending;
	public static boolean isPau;
	public static int viewWidth;
	public static int viewHeight;
	public static int screenWidth;
	public static int screenHeight;

	private GamepadWebView webView;

	public static void setIsPAU(boolean pau) {
		isPau = pau;
	}

	/**
	 * On a thread: fills welcomeUrl and caches the page (WelcomePageDownloader), then fetches and
	 * opens it (SplashLaunchTask); when that did not open it, the cached copy is opened.
	 */
	public static void cacheAndStart(final int lang) {
		if (GL2JNIActivity.instance == null || GL2JNIActivity.instance.paused) {
			welcomeScreenPending = true;
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				new WelcomePageDownloader(lang, "").run();
				new SplashLaunchTask(lang).run();
				if (welcomeScreenState != 1) {
					isOpeningWS = true;
					new WelcomeCacheOpener("", languageIndex).run();
				}
			}
		}).start();
	}

	/**
	 * 1 when the page with this id is cached for the language, else 0.
	 */
	public static int isWSReady(String id, int lang) {
		return new File(SUtils.getContext().getExternalFilesDir(null) + "/WelcomeScreens/" + id + "/" + languages[lang] + "/welcome.html").exists() ? 1 : 0;
	}

	/**
	 * Caches the pages of the comma-separated ids on a thread.
	 */
	public static void downloadWS(String ids, int lang) {
		new Thread(new WelcomePageDownloader(lang, ids)).start();
	}

	/**
	 * Saves url as dir/name; a failed request leaves any earlier file as it was.
	 */
	public static void downloadFile(String url, String dir, String name) throws IOException {
		InputStream in = new URL(url).openConnection().getInputStream();
		new File(dir).mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name));
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1)
			out.write(buffer, 0, n);
		out.close();
		in.close();
	}

	/**
	 * Where a "link:" URL redirects to, or null when it cannot be resolved.
	 */
	String resolveLink(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url.replace("link:", "")).openConnection();
			conn.setInstanceFollowRedirects(false);
			String location = conn.getHeaderField("Location");
			conn.disconnect();
			return location;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new GamepadWebView(this, this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.setWebChromeClient(new SplashConsoleClient(this));
		webView.setWebViewClient(new SplashLinkHandler(this));
		webView.setOnLongClickListener(new SplashLongClickListener(this));
		FrameLayout layout = new FrameLayout(this);
		layout.addView(webView, new FrameLayout.LayoutParams(viewWidth, viewHeight, Gravity.CENTER));
		setContentView(layout);
		String filePath = getIntent().getStringExtra("filePath");
		webView.loadUrl(filePath != null ? "file://" + filePath : welcomeUrl);
	}

	/**
	 * Gamepad A (from GamepadWebView) presses the focused link of the page.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BUTTON_A)
			return webView.dispatchKeyEventReplace(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Gamepad A releases the link, gamepad B closes the welcome screen.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BUTTON_A)
			return webView.dispatchKeyEventReplace(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
		if (keyCode == KeyEvent.KEYCODE_BUTTON_B) {
			finish();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		welcomeScreenState = 0;
		super.onDestroy();
	}
}
