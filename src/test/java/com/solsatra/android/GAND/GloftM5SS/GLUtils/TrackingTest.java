/*
 * Points Tracking's url template at a local HttpServer and checks the launch reports that
 * Tracking.onLaunchGame sends. The handler records each request uri and then holds its answer on a
 * latch for up to ten seconds, so the first report stays unanswered. The second report must still
 * reach the server within timeoutMs plus three seconds. Finally the test pins Encrypter.crypt's
 * output for one fixed input.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.solsatra.android.GAND.GloftM5SS.EngineLog;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    @Test
    public void launchReportReachesTheServerAndAnUnansweredOneTimesOut() throws Exception {
        LinkedBlockingQueue<String> got = new LinkedBlockingQueue<>();
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets the second request be handled while the first handler is still held
        // on the latch.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", x -> {
            got.add(x.getRequestURI().toString());
            try {
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        server.start();
        String template = Tracking.urlTemplate;
        // Only the scheme and host are replaced; the rest of the template, with its path and
        // query, is kept.
        Tracking.urlTemplate = template.replace("http://ingameads.publisher.example", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            EngineLog.mark();
            // as GameActivity.onResume does
            SUtils.setContext(RuntimeEnvironment.getApplication());
            Tracking.init();
            Tracking.onLaunchGame(2);
            String launch = got.poll(5, TimeUnit.SECONDS);
            assertNotNull(launch);
            assertTrue(launch, launch.startsWith("/redir/hdloading.php?game=M5SS&"));
            assertTrue(launch, launch.contains("&lg=EN&") && launch.endsWith("&type=2"));
            // The udid must be the encrypted serial, and line_number is sent empty.
            assertTrue(launch, launch.contains("&udid=" + Encrypter.crypt(Build.SERIAL) + "&") && launch.contains("&line_number=&"));

            // the server keeps the first report unanswered: it is dropped after timeoutMs and the next one goes
            Tracking.onLaunchGame(3);
            String next = got.poll(Tracking.timeoutMs + 3000, TimeUnit.MILLISECONDS);
            assertNotNull(next);
            assertTrue(next, next.endsWith("&type=3"));
        } finally {
            // Releasing the latch frees any handler still held, and the old template is restored
            // for the other tests.
            answer.countDown();
            Tracking.urlTemplate = template;
            server.stop(0);
        }
        assertEquals("Pz8-YQ", Encrypter.crypt("??>a"));
    }
}
