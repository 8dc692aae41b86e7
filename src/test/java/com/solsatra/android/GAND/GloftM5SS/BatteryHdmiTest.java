/*
 * Sends battery and HDMI broadcasts to a started game and checks which engine calls they cause.
 * The send helper keeps only the logged lines that start with the given call name. A battery drop
 * from 50 to 20 out of 100 must raise exactly one low-battery popup. A plug sent twice and an
 * unplug sent twice must each reach OnHDMIStateChange once, as 1 and then 0.
 */
package com.solsatra.android.GAND.GloftM5SS;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatteryHdmiTest {

    /** Sends the broadcasts to the started game; the engine lines they caused, of the named call. */
    private static List<String> send(String call, Intent... intents) throws Exception {
        int mark = EngineLog.mark();
        ActivityController<GameActivity> game = GameLauncher.start();
        for (Intent intent : intents) {
            game.get().sendBroadcast(intent);
            // Runs the receivers the broadcast queued on the main looper before the next intent is
            // sent, so the order of the intents is kept.
            GameLauncher.idle(0);
        }
        game.get().finish();
        game.pause().stop().destroy();
        List<String> calls = new ArrayList<>();
        // Every line is read after the game is destroyed, and lines of any other call are dropped.
        for (String line : EngineLog.since(mark))
            if (line.startsWith(call))
                calls.add(line);
        return calls;
    }

    private static Intent battery(int level) {
        // With scale 100 the level reads as a percentage: 50 is half charged, 20 is a fifth.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100);
    }

    @Test
    public void lowBatteryShowsTheEnginePopup() throws Exception {
        assertEquals(List.of("GL2JNILib.ShowPopUp(\"STR_FPS_NOTICE_LOW_BATTERY\", \"STR_FPS_NOTICE_CONNECT_CHARGER\")"),
                send("GL2JNILib.ShowPopUp", battery(50), battery(20)));
    }

    @Test
    public void hdmiPlugAndUnplugReachTheEngineOnce() throws Exception {
        Intent plug = new Intent("android.intent.action.HDMI_PLUGGED").putExtra("state", true);
        Intent unplug = new Intent("android.intent.action.HDMI_PLUGGED").putExtra("state", false);
        // Four broadcasts give two calls: a repeated state must not reach the engine again.
        assertEquals(List.of("GL2JNILib.OnHDMIStateChange(1)", "GL2JNILib.OnHDMIStateChange(0)"),
                send("GL2JNILib.OnHDMIStateChange", plug, plug, unplug, unplug));
    }
}
