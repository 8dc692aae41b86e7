package com.solsatra.android.GAND.GloftM5SS;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solsatra.android.GAND.GloftM5SS.installer.GameInstaller;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Starts GameActivity as it runs behind the licence check: onResume starts the installer
 * (request 100), the installer's answer comes back, and the game resumes with it.
 */
public final class GameLauncher {

    /** The game the last start gave; the next start ends it, as a new process would. */
    private static ActivityController<GameActivity> last;

    private GameLauncher() {
    }

    /** Runs the main looper's due tasks, and those due within the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits (a second at most) for work that another thread posts to the main looper. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The game, resumed with the installer's answer; the intro has not ended yet. */
    public static ActivityController<GameActivity> start() throws InterruptedException {
        if (last != null && !last.get().isFinishing()) {
            last.get().finish();
            last.pause();
        }
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        ShadowActivity.IntentForResult install = shadowOf(game.get()).getNextStartedActivityForResult();
        ActivityController<GameInstaller> installer = Robolectric.buildActivity(GameInstaller.class, install.intent).setup();
        for (int i = 0; i < 100 && !installer.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        game.pause();
        shadowOf(game.get()).receiveResult(install.intent, shadowOf(installer.get()).getResultCode(), null);
        game.resume();
        return last = game;
    }
}
