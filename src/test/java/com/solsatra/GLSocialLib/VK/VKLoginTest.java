/*
 * Drives VKLoginActivity through its WebView client without loading any page. The login helper
 * starts the activity for result from the game and feeds onPageStarted a redirect url. It then
 * passes the finishing activity's result code and intent back to the game, whose engine calls are
 * checked. A redirect carrying access_token must yield nativeVKLoginComplete with that token, and
 * one carrying error must yield nativeVKLoginDidNotComplete. The second test checks that any other
 * page keeps the activity open and that a configuration change keeps the same WebView inside
 * frame_layout.
 */
package com.solsatra.GLSocialLib.VK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.webkit.WebView;

import com.solsatra.android.GAND.GloftM5SS.EngineLog;
import com.solsatra.android.GAND.GloftM5SS.GameActivity;
import com.solsatra.android.GAND.GloftM5SS.GameLauncher;
import com.solsatra.android.GAND.GloftM5SS.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VKLoginTest {

    /** Starts the login for request 600, lets VK redirect to the url and hands the result back to the game. */
    private static void login(GameActivity game, String redirect) {
        game.startActivityForResult(new Intent(game, VKLoginActivity.class), 600);
        // Robolectric records the start instead of launching the activity, so the recorded intent
        // is used to build VKLoginActivity by hand.
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(600, started.requestCode);
        VKLoginActivity vk = Robolectric.buildActivity(VKLoginActivity.class, started.intent).setup().get();
        // The client callback is called directly, as if the page had started loading the redirect
        // url.
        shadowOf(vk.webView).getWebViewClient().onPageStarted(vk.webView, redirect, null);
        assertTrue(vk.isFinishing());
        // This delivers the login's result code and result intent to the game as the answer to
        // request 600.
        shadowOf(game).receiveResult(started.intent, shadowOf(vk).getResultCode(), shadowOf(vk).getResultIntent());
    }

    @Test
    public void redirectWithTokenLogsInAndOneWithoutDoesNot() throws Exception {
        // The mark is taken before the start, so the log also holds startup lines; containsAll
        // only requires the two login calls to be among them.
        int mark = EngineLog.mark();
        ActivityController<GameActivity> game = GameLauncher.start();
        login(game.get(), "https://oauth.vk.com/blank.html#access_token=a1b2&expires_in=0&user_id=7");
        login(game.get(), "https://oauth.vk.com/blank.html#error=access_denied&error_reason=user_denied");
        game.get().finish();
        game.pause().stop().destroy();
        assertTrue(EngineLog.since(mark).containsAll(Arrays.asList(
                "VKAndroidGLSocialLib.nativeVKLoginComplete(\"a1b2\")",
                "VKAndroidGLSocialLib.nativeVKLoginDidNotComplete()")));
    }

    @Test
    public void otherPagesStayAndAConfigurationChangeKeepsTheWebView() {
        ActivityController<VKLoginActivity> vk = Robolectric.buildActivity(VKLoginActivity.class).setup();
        WebView webView = vk.get().webView;
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://oauth.vk.com/authorize?client_id=1", null);
        assertFalse(vk.get().isFinishing());
        Configuration landscape = new Configuration(vk.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The assertions below require the very same WebView instance to survive the change and
        // still be a child of frame_layout.
        vk.configurationChange(landscape);
        assertSame(webView, vk.get().webView);
        assertSame(vk.get().findViewById(R.id.frame_layout), webView.getParent());
    }
}
