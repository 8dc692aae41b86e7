/*
 * Calls GL2JNIActivity's static engine entry points against a started game and checks their
 * effects through Robolectric shadows. CheckTypeConnection is checked first with the shadow's
 * default network and then with an active Wi-Fi network. SendAppToBackground must start a
 * home-category intent. sRestartGame must schedule an alarm whose pending intent targets
 * GameActivity and then kill the process. sExitGame must finish the activity and kill the process
 * again.
 */
package com.solsatra.android.GAND.GloftM5SS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import com.solsatra.glf.GL2JNIActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ExitRestartTest {

    @Test
    public void engineCallsLeaveRestartOrExitTheGame() throws Exception {
        // Only the side effect is used: touching EngineLog runs its static initializer, which
        // loads the MC5 library before the game starts.
        EngineLog.mark();
        ActivityController<GameActivity> game = GameLauncher.start();
        GameActivity activity = game.get();

        // With the network the shadow reports by default, "3G" counts as connected and "WIFI" does
        // not.
        assertTrue(GL2JNIActivity.CheckTypeConnection("3G"));
        assertFalse(GL2JNIActivity.CheckTypeConnection("WIFI"));
        // Makes a connected Wi-Fi network the active one, which must flip both answers.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(GL2JNIActivity.CheckTypeConnection("WIFI"));
        assertFalse(GL2JNIActivity.CheckTypeConnection("3G"));

        GL2JNIActivity.SendAppToBackground();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        GL2JNIActivity.sRestartGame();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(GameActivity.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Clears the kill recorded by the restart, so the next check proves that sExitGame kills
        // the process itself.
        ShadowProcess.clearKilledProcesses();
        GL2JNIActivity.sExitGame();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        game.pause().stop().destroy();
    }
}
