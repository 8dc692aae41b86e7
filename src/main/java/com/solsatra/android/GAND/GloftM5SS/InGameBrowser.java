package com.solsatra.android.GAND.GloftM5SS;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Display;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solsatra.android.GAND.GloftM5SS.GLUtils.Device;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.SUtils;
import com.solsatra.glf.GL2JNILib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * The game's web pages (customer care, terms, forum, news...) in a WebView, with a cursor that the
 * gamepad sticks move and the A button clicks.
 */
public class InGameBrowser extends Activity {
    /**
     * True from onCreate to onDestroy; the browser's threads run while it is set.
     */
    public static boolean isRunning = false;

    /**
     * The game's pages for the account the player is logged in with; the engine sets them. The
     * first one set among GLLive, Facebook and Google is used, the anonymous one otherwise. The
     * "ctg" parameter picks the page; solveTemplate fills the placeholders.
     */
    public static String facebookBrowserUrl = "";
    public static String googleBrowserUrl = "";
    public static String glLiveBrowserUrl = "";
    public static String anonBrowserUrl = "http://ingamebrowser.publisher.example/redir/ingamebrowser.php?from=FROM&lg=LANG&country=COUNTRY&d=DEVICE&f=FIRMWARE&udid=UDIDPHONE&game_ver=VERSION";

    /**
     * Pinged each time the browser opens; must end in '?' or '&' (BrowserPingThread appends "data=").
     */
    public static String pingBaseUrl = "http://ingamebrowser.publisher.example/ping.php?";
    public static String pingTemplate = "from=FROM&lg=LANG&country=COUNTRY&d=DEVICE&f=FIRMWARE&udid=UDIDPHONE&game_ver=VERSION";

    /**
     * The news server, asked with LAST_ID replaced by getLastNewsIndex() and newsTemplate posted.
     * It answers the news newer than that id: {"news":[{"id":12}, ...]}.
     */
    public static String newsUrl = "http://ingamebrowser.publisher.example/news/get.php?last_id=LAST_ID";
    public static String newsRefreshUrl = "http://ingamebrowser.publisher.example/news/refresh.php?last_id=LAST_ID";
    public static String newsTemplate = "from=FROM&lg=LANG&country=COUNTRY&d=DEVICE&f=FIRMWARE&udid=UDIDPHONE&game_ver=VERSION";

    ImageView cursorView;
    ImageView joystickIndicator;
    InputDevice joystickDevice;
    ProgressDialog progressDialog;
    boolean isKeyboardVisible = false;
    float leftStickX;
    float leftStickY;
    float rightStickX;
    float rightStickY;
    int screenWidth;
    int screenHeight;

    private WebView webView;

    /**
     * The engine gets the number of news the player has not read yet.
     */
    private static native void nativeSetUnreadNewsNumber(int number);

    public static void showCustomerCare() {
        showPage("CUSTOMER_CARE");
    }

    public static void showCustomerCareWithBANType(int banType) {
        showPage("CC_BANNED&ban_type=" + banType);
    }

    public static void showPrivacy() {
        showPage("PRIVACY");
    }

    public static void showTOU() {
        showPage("TERMS");
    }

    public static void showForum() {
        showPage("FORUM");
    }

    /**
     * Opens the news page and fetches the news list; the fetched news count as read.
     */
    public static void showNews() {
        showPage("NEWS");
        new NewsFetchThread().start();
    }

    public static void showFacebook() {
        showPage("FIND_US_FACEBOOK");
    }

    /**
     * Counts a visit to the game's Facebook page on the server; the answer is ignored.
     */
    public static void PostFacebookHits() {
        new Thread() {
            @Override
            public void run() {
                postData(pageUrl("FACEBOOK_HITS"), solveTemplate(pingTemplate));
            }
        }.start();
    }

    public static void ShowRateGame() {
        showPage("RATE_GAME");
    }

    public static void ShowNewVersion() {
        showPage("NEW_VERSION");
    }

    public static void showInGameBrowserWithUrl(String url) {
        Intent intent = new Intent(SUtils.getContext(), InGameBrowser.class);
        intent.putExtra("url", url);
        SUtils.getContext().startActivity(intent);
    }

    /**
     * Asks the news server how many news came since the last kept one; the number reaches the
     * engine.
     */
    public static void refreshUnreadNewsNumber() {
        new NewsRefreshThread().start();
    }

    private static String pageUrl(String page) {
        String url = anonBrowserUrl;
        for (String accountUrl : new String[] { glLiveBrowserUrl, facebookBrowserUrl, googleBrowserUrl }) {
            if (accountUrl.length() > 0) {
                url = accountUrl;
                break;
            }
        }
        return solveTemplate(url) + "&ctg=" + page;
    }

    private static void showPage(String page) {
        showInGameBrowserWithUrl(pageUrl(page));
    }

    /**
     * Fills the placeholders the game's templates use; spaces are removed, as for the welcome page.
     */
    public static String solveTemplate(String template) {
        return template.replace("FROM", "M5SS").replace("VERSION", "1.1.0j")
                .replace("LANG", GL2JNILib.GetGameLanguage())
                .replace("COUNTRY", Locale.getDefault().getCountry())
                .replace("DEVICE", Build.MANUFACTURER + "_" + Build.MODEL)
                .replace("FIRMWARE", Build.VERSION.RELEASE)
                .replace("UDIDPHONE", Device.getSerial())
                .replace(" ", "");
    }

    /**
     * POSTs data (form encoded) to url and returns the answer's body, or null when the request
     * fails.
     */
    public static String postData(String url, String data) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(data.getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            connection.disconnect();
            return body.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The id of the newest news kept, "0" before any.
     */
    public static String getLastNewsIndex() {
        return String.valueOf(SUtils.getContext().getSharedPreferences("news", Context.MODE_PRIVATE).getLong("lastIndex", 0));
    }

    /**
     * Keeps the newest id of a news answer. A refresh adds the news newer than the kept id to the
     * unread number; a fetch (the news page is open) clears it. The unread number goes to the
     * engine. An answer without the "news" list or with an item without a numeric "id" throws
     * before anything is kept.
     */
    public static void saveJsonData(JSONObject json, boolean refresh) throws JSONException {
        SharedPreferences preferences = SUtils.getContext().getSharedPreferences("news", Context.MODE_PRIVATE);
        JSONArray news = json.getJSONArray("news");
        long lastIndex = preferences.getLong("lastIndex", 0);
        long newest = lastIndex;
        int unread = preferences.getInt("unread", 0);
        for (int i = 0; i < news.length(); i++) {
            long id = news.getJSONObject(i).getLong("id");
            if (id > lastIndex) {
                unread++;
            }
            newest = Math.max(newest, id);
        }
        if (!refresh) {
            unread = 0;
        }
        preferences.edit().putLong("lastIndex", newest).putInt("unread", unread).commit();
        nativeSetUnreadNewsNumber(unread);
    }

    /**
     * The connected input device that has all bits of source (e.g. a joystick), or null.
     */
    InputDevice findInputDevice(int source) {
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device != null && (device.getSources() & source) == source) {
                return device;
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        FrameLayout layout = new FrameLayout(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                runOnUiThread(new ProgressDialogTask(InGameBrowser.this, "Loading..."));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                runOnUiThread(new ProgressDialogDismisser(InGameBrowser.this));
            }
        });
        layout.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        cursorView = new ImageView(this);
        cursorView.setImageResource(R.drawable.browser_cursor);
        layout.addView(cursorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        joystickIndicator = new ImageView(this);
        joystickIndicator.setImageResource(R.drawable.browser_joystick);
        joystickIndicator.setVisibility(View.GONE);
        layout.addView(joystickIndicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));

        setContentView(layout);
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, layout));

        isRunning = true;
        new JoystickThread(this).start();
        new CursorVisibilityThread(this).start();
        new BrowserPingThread().start();

        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        isRunning = false;
        new ProgressDialogDismisser(this).run();
        super.onDestroy();
    }

    /**
     * Left stick (X, Y) and right stick (Z, RZ) move the cursor through JoystickThread.
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if ((event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK) {
            leftStickX = event.getAxisValue(MotionEvent.AXIS_X);
            leftStickY = event.getAxisValue(MotionEvent.AXIS_Y);
            rightStickX = event.getAxisValue(MotionEvent.AXIS_Z);
            rightStickY = event.getAxisValue(MotionEvent.AXIS_RZ);
            return true;
        }
        return super.onGenericMotionEvent(event);
    }

    /**
     * The A button taps the page under the cursor's centre, unless the keyboard is up.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BUTTON_A && !isKeyboardVisible) {
            float x = cursorView.getX() + cursorView.getWidth() / 2;
            float y = cursorView.getY() + cursorView.getHeight() / 2;
            long time = SystemClock.uptimeMillis();
            webView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
            webView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
