/*
 * Checks that RestManager.getRest sends a GET with a Bearer token and passes the outcome to the
 * engine. A 200 body goes to nativeGameAPICompleteWithData, and a 500 becomes
 * nativeGameAPIDidNotComplete with the status line. A local HttpServer on a free port answers both
 * paths with the same body. It records each request's method and Authorization header, and the
 * engine calls are read back from EngineLog after a mark.
 */
package com.solsatra.GLSocialLib.GameAPI;

import static org.junit.Assert.assertTrue;

import com.solsatra.android.GAND.GloftM5SS.EngineLog;
import com.solsatra.android.GAND.GloftM5SS.GameActivity;
import com.solsatra.android.GAND.GloftM5SS.GameLauncher;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RestManagerTest {

    @Test
    public void bodyOf200AndErrorOf500ReachTheEngine() throws Exception {
        // The server's handler thread adds entries while the test thread reads them, so the list
        // is synchronized.
        List<String> tokens = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            tokens.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = "games player 7".getBytes(StandardCharsets.UTF_8);
            // Only the path "/ok" gets 200; "/fail" and any other path get 500 with the same body.
            int code = exchange.getRequestURI().getPath().equals("/ok") ? 200 : 500;
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            ActivityController<GameActivity> game = GameLauncher.start();
            // The mark is taken after the game has started, so the lines checked below come from
            // the two getRest calls.
            int mark = EngineLog.mark();
            new RestManager(game.get()).getRest(base + "/ok", "tok1");
            new RestManager(game.get()).getRest(base + "/fail", "tok2");
            List<String> expected = Arrays.asList(
                    "GameAPIAndroidGLSocialLib.nativeGameAPICompleteWithData(\"games player 7\", 0, null)",
                    "GameAPIAndroidGLSocialLib.nativeGameAPIDidNotComplete(\"Rest Error:500 Internal Server Error\")");
            // The engine calls arrive asynchronously, so this polls up to 100 times at 50 ms,
            // about 5 s, before the assertion reports what was logged.
            for (int i = 0; i < 100 && !EngineLog.since(mark).containsAll(expected); i++)
                Thread.sleep(50);
            assertTrue(EngineLog.since(mark).toString(), EngineLog.since(mark).containsAll(expected));
            assertTrue(tokens.toString(), tokens.containsAll(Arrays.asList("GET Bearer tok1", "GET Bearer tok2")));
            game.get().finish();
            game.pause().stop().destroy();
        } finally {
            // The server is stopped in finally, so its port and thread are released even when an
            // assertion fails.
            server.stop(0);
        }
    }
}
