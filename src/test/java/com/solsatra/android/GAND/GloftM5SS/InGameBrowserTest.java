/*
 * Tests InGameBrowser, the game's web page and news client, against a local HttpServer that serve
 * starts before each test and stop ends after. The browser's static urls are pointed at that
 * server. Each request is recorded as method, uri and body, and every reply is the current value
 * of answer. The first test opens each page the engine can name, then drives the browser
 * activity's progress dialog, joystick cursor and soft-keyboard hiding, and checks its three
 * background requests. The second test checks the unread-news counts the engine receives and the
 * last news id kept between refresh and news answers.
 */
package com.solsatra.android.GAND.GloftM5SS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solsatra.glf.GL2JNIActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class InGameBrowserTest {

    private HttpServer server;
    private String base;
    /**
     * The server thread adds requests while the test thread reads them in waitFor, so the list is
     * synchronized.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /**
     * The test thread changes the answer between requests, and volatile makes the server thread
     * see the latest value.
     */
    private volatile String answer = "";

    /** The game's web and news server: records each request, answers {@link #answer}. */
    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The reply is read from answer when the request arrives, so each request gets
            // whatever the test set last.
            byte[] body = answer.getBytes("UTF-8");
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // LANG and LAST_ID are placeholders: the test expects lg=EN, and a last id of 0 before any
        // news has been seen.
        InGameBrowser.anonBrowserUrl = base + "/page?lg=LANG";
        InGameBrowser.pingBaseUrl = base + "/ping?";
        InGameBrowser.newsUrl = base + "/news?last_id=LAST_ID";
        InGameBrowser.newsRefreshUrl = base + "/refresh?last_id=LAST_ID";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s, and returns without failing; the assertions that
     * follow report a condition that never held.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
            Thread.sleep(50);
    }

    @Test
    public void engineOpensEachPageInTheBrowser() throws Exception {
        GameActivity game = GameLauncher.start().get();
        // Clears the activities started during the game's startup, so each next started activity
        // comes from a browser launch.
        shadowOf(game).clearNextStartedActivities();
        for (String page : "CUSTOMER_CARE CC_BANNED PRIVACY TERMS FORUM NEWS FIND_US_FACEBOOK RATE_GAME NEW_VERSION".split(" ")) {
            GL2JNIActivity.sBrowserLaunch(page);
            Intent intent = shadowOf(game).getNextStartedActivity();
            assertEquals(InGameBrowser.class.getName(), intent.getComponent().getClassName());
            // Each page becomes base/page?lg=EN&ctg=PAGE, and only CC_BANNED adds &ban_type=0.
            assertEquals(base + "/page?lg=EN&ctg=" + page + (page.equals("CC_BANNED") ? "&ban_type=0" : ""), intent.getStringExtra("url"));
        }
        // An empty page name starts no activity.
        GL2JNIActivity.sBrowserLaunch("");
        assertNull(shadowOf(game).getNextStartedActivity());
        // FACEBOOK_HITS starts no activity either: the next one started must be the browser for
        // base/plain, and the hit appears later as a POST to the page url.
        GL2JNIActivity.sBrowserLaunch("FACEBOOK_HITS");
        GL2JNIActivity.sBrowserLaunch(base + "/plain");

        // A joystick is registered before the browser is built, so the browser finds it and shows
        // joystickIndicator.
        shadowOf(game.getSystemService(InputManager.class)).addInputDevice(new InputDevice.Builder().setId(5).setSources(InputDevice.SOURCE_JOYSTICK).build());
        ActivityController<InGameBrowser> controller = Robolectric.buildActivity(InGameBrowser.class, shadowOf(game).getNextStartedActivity()).setup();
        InGameBrowser browser = controller.get();
        View cursor = browser.cursorView;
        ViewGroup root = (ViewGroup) cursor.getParent();
        // The WebView is the first child of the layout that holds the cursor.
        WebView web = (WebView) root.getChildAt(0);
        assertEquals(base + "/plain", shadowOf(web).getLastLoadedUrl());
        // The shadow WebView loads nothing, so the page callbacks are called directly to show and
        // then hide the progress dialog.
        shadowOf(web).getWebViewClient().onPageStarted(web, base + "/plain", null);
        ProgressDialog progress = browser.progressDialog;
        assertTrue(progress.isShowing());
        shadowOf(web).getWebViewClient().onPageFinished(web, base + "/plain");
        assertFalse(progress.isShowing());

        float y = cursor.getY();
        MotionEvent.PointerCoords right = new MotionEvent.PointerCoords();
        right.setAxisValue(MotionEvent.AXIS_X, 1f);
        // One move event with AXIS_X at 1, a full right deflection, from the joystick source.
        browser.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, new MotionEvent.PointerProperties[] { new MotionEvent.PointerProperties() },
                new MotionEvent.PointerCoords[] { right }, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_JOYSTICK, 0));
        // The cursor moves in work posted to the main looper, so settle runs it before the checks.
        GameLauncher.settle();
        // The cursor stops with its x at the screen width less half its own width, and its y stays
        // where it was.
        assertEquals(browser.screenWidth - cursor.getWidth() / 2, cursor.getX(), 0);
        assertEquals(y, cursor.getY(), 0);
        assertEquals(View.VISIBLE, browser.joystickIndicator.getVisibility());
        // The soft keyboard leaves less than 80 % of the root view visible.
        root.layout(0, 0, root.getWidth(), root.getHeight() * 2);
        // The global layout listener is called by hand after the enlarged layout.
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.INVISIBLE, cursor.getVisibility());
        // A fresh layout pass, run by idle, must bring the cursor back.
        root.requestLayout();
        GameLauncher.idle(0);
        assertEquals(View.VISIBLE, cursor.getVisibility());

        // The three requests are the news POST, the FACEBOOK_HITS POST to the page url and the
        // ping GET.
        waitFor(() -> requests.size() == 3);
        String all = String.join("\n", requests);
        assertTrue(all, all.contains("POST /news?last_id=0 from=M5SS&lg=EN&"));
        assertTrue(all, all.contains("POST /page?lg=EN&ctg=FACEBOOK_HITS from=M5SS&lg=EN&"));
        // (?s) lets .* run across the newlines joining the requests, so the ping line may sit
        // anywhere among them.
        assertTrue(all, all.matches("(?s).*GET /ping\\?data=\\S+&enc=1 .*"));
        controller.pause().stop().destroy();
    }

    private static List<String> unread(int mark) {
        // Keeps only the argument part of each unread call, e.g. "(2)".
        return EngineLog.since(mark).stream().filter(call -> call.startsWith("InGameBrowser.nativeSetUnreadNewsNumber"))
                .map(call -> call.substring(call.indexOf('('))).collect(Collectors.toList());
    }

    @Test
    public void newsAnswersReachTheEngine() throws Exception {
        // The mark is taken after the start, so unread counts logged during startup are left out.
        GameLauncher.start();
        int mark = EngineLog.mark();
        // Ids 3 and 5 are expected to give an unread count of 2 and make 5 the last id.
        answer = "{\"news\":[{\"id\":3},{\"id\":5}]}";
        GL2JNIActivity.sBrowserLaunch("REFRESH_NEWS");
        waitFor(() -> unread(mark).size() == 1);
        assertEquals("5", InGameBrowser.getLastNewsIndex());

        answer = "<html>Service unavailable</html>";
        GL2JNIActivity.sBrowserLaunch("REFRESH_NEWS");
        // An HTML reply gives no unread call, so the wait is on the request count instead.
        waitFor(() -> requests.size() == 2);
        answer = "{\"news\":[{\"id\":5},{\"id\":6}]}";
        GL2JNIActivity.sBrowserLaunch("REFRESH_NEWS");
        waitFor(() -> unread(mark).size() == 2);
        answer = "{\"news\":[{\"id\":7}]}";
        GL2JNIActivity.sBrowserLaunch("NEWS");
        waitFor(() -> unread(mark).size() == 3);

        // The counts pinned here are 2 after ids 3 and 5, 3 after ids 5 and 6, and 0 after the
        // NEWS reply; the HTML reply adds nothing.
        assertEquals(List.of("(2)", "(3)", "(0)"), unread(mark));
        assertEquals("7", InGameBrowser.getLastNewsIndex());
        // Requests 0 to 3 are the three refreshes and the news call. The HTML reply leaves the
        // last id at 5, so request 2 still sends 5, and request 3 sends 6 from ids 5 and 6.
        assertTrue(requests.get(0).startsWith("POST /refresh?last_id=0 from=M5SS&lg=EN&"));
        assertTrue(requests.get(2).startsWith("POST /refresh?last_id=5 "));
        assertTrue(requests.get(3).startsWith("POST /news?last_id=6 "));
    }
}
