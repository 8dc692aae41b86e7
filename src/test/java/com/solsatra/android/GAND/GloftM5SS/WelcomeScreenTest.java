/*
 * Tests the welcome screen end to end against a local HTTP server: the engine's launch request
 * downloads the page, opens the welcome activity on the saved file, and that activity turns
 * "link:" anchors into view intents. serve starts the server on a free loopback port before each
 * test and points the welcome URL template at it; stop shuts it down. requests records each path
 * asked for, so a test can wait on the download's traffic. A separate test drives the page
 * downloader directly, checking that image-map images are saved beside the page and that a failed
 * image marks the download failed.
 */
package com.solsatra.android.GAND.GloftM5SS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {

    private HttpServer server;
    private String base;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Concurrent because the server thread reads it while a test may remove an entry.
     */
    private final Map<String, String> pages = new ConcurrentHashMap<>();

    /** The welcome server: answers {@link #pages}, redirects /go to /offer, else 404. */
    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            String page = pages.get(path);
            // The redirect target is absolute, so the client follows it to /offer on the same
            // server.
            if (path.equals("/go"))
                exchange.getResponseHeaders().add("Location", base + "/offer");
            // A length of -1 sends no body, which the 302 and 404 answers rely on.
            exchange.sendResponseHeaders(page != null ? 200 : path.equals("/go") ? 302 : 404, page != null ? page.length() : -1);
            if (page != null)
                exchange.getResponseBody().write(page.getBytes("UTF-8"));
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Two "link:" anchors: /go redirects to /offer, while /news has no page and answers 404.
        pages.put("/welcome", "<html><body>\n<a href=\"link:" + base + "/go\">Play</a>\n<a href=\"link:" + base + "/news\">News</a>\n</body></html>\n");
        pages.put("/mapped", "<img src=\"" + base + "/map.png\" usemap=\"#m\">\n");
        pages.put("/map.png", "PNG");
        pages.put("/quoted", "<img src='" + base + "/map.png' usemap='#m'>\n");
        pages.put("/broken", "<img src=\"" + base + "/gone.png\" usemap=\"#m\">\n");
        // The server reads only the path, so the VERSION and LANG values put into the query do not
        // change which page is served.
        SplashScreenActivity.urlTemplate = base + "/welcome?version=VERSION&lang=LANG";
        // Mounted external storage is set before each test starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void engineOpensTheWelcomePageAndItsLink() throws Exception {
        GameActivity game = GameLauncher.start().get();
        shadowOf(game).clearNextStartedActivities();
        int mark = EngineLog.mark();
        // The request must log OnWSOpened and start an activity whose filePath extra names the
        // saved copy of /welcome.
        GL2JNIActivity.sWelcomeScreenLaunch(0);
        InGameBrowserTest.waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        assertTrue(EngineLog.since(mark).contains("GL2JNILib.OnWSOpened()"));
        Intent intent = shadowOf(game).getNextStartedActivity();
        String page = read(intent.getStringExtra("filePath"));
        assertEquals(pages.get("/welcome"), page);

        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup();
        SplashScreenActivity splash = controller.get();
        // The WebView is the first child of the first child of the content frame.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("file://" + intent.getStringExtra("filePath"), shadowOf(web).getLastLoadedUrl());
        // The page's "link:" anchors, followed: one redirects, one cannot be resolved.
        List<String> opened = new ArrayList<>();
        // Splitting on the anchor prefix leaves a leading piece starting with "<html>", which is
        // skipped; each other piece starts with its URL up to the closing quote.
        for (String anchor : page.split("href=\"link:")) {
            if (anchor.startsWith("<"))
                continue;
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "link:" + anchor.substring(0, anchor.indexOf('"')));
            InGameBrowserTest.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent view = shadowOf(splash).getNextStartedActivity();
            opened.add(view.getAction() + " " + view.getDataString());
        }
        // The /go link opens at its redirect target /offer; /news, which cannot be resolved, opens
        // at its own URL.
        assertEquals(List.of(Intent.ACTION_VIEW + " " + base + "/offer", Intent.ACTION_VIEW + " " + base + "/news"), opened);

        // Releasing B before the IME finishes the welcome activity, and after destroy the state
        // returns to 0.
        web.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_B));
        assertTrue(splash.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(0, SplashScreenActivity.welcomeScreenState);
    }

    @Test
    public void failedPageOpensNothing() throws Exception {
        GameActivity game = GameLauncher.start().get();
        shadowOf(game).clearNextStartedActivities();
        int mark = EngineLog.mark();
        pages.remove("/welcome");
        GL2JNIActivity.sWelcomeScreenLaunch(0);
        // The cache download, the page fetch, then the cache opener's second try.
        InGameBrowserTest.waitFor(() -> requests.size() == 3 && !SplashScreenActivity.isOpeningWS);
        assertFalse(SplashScreenActivity.isOpeningWS);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertFalse(EngineLog.since(mark).contains("GL2JNILib.OnWSOpened()"));
    }

    private static String read(String file) throws Exception {
        return Files.readString(Path.of(file));
    }

    @Test
    public void imageMapImagesComeWithThePage() throws Exception {
        // All three downloads below write into this same folder.
        String dir = RuntimeEnvironment.getApplication().getFilesDir() + "/welcome";
        HTMLResourceDownloader mapped = new HTMLResourceDownloader(base + "/mapped", dir, "welcome.html");
        mapped.downloadPage();
        assertFalse(mapped.hasFailed());
        // The absolute image URL is rewritten to the bare file name, and the image is saved beside
        // the page.
        assertEquals("<img src=\"map.png\" usemap=\"#m\">\n", read(dir + "/welcome.html"));
        assertEquals("PNG", read(dir + "/map.png"));
        // a single-quoted image URL ends at its quote
        HTMLResourceDownloader quoted = new HTMLResourceDownloader(base + "/quoted", dir, "welcome.html");
        quoted.downloadPage();
        assertFalse(quoted.hasFailed());
        assertEquals("<img src='map.png' usemap='#m'>\n", read(dir + "/welcome.html"));

        HTMLResourceDownloader broken = new HTMLResourceDownloader(base + "/broken", dir, "welcome.html");
        broken.downloadPage();
        assertTrue(broken.hasFailed());
        // Although the two downloads before it saved map.png in this folder, the failed download
        // leaves no map.png there.
        assertFalse(new File(dir, "map.png").exists());
    }
}
