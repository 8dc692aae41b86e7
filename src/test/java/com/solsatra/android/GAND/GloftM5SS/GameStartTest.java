package com.solsatra.android.GAND.GloftM5SS;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Test
    public void gameStarts() throws Exception {
        int mark = EngineLog.mark();
        ActivityController<GameActivity> game = GameLauncher.start();
        GameLauncher.idle(2500);
        List<String> calls = EngineLog.since(mark);
        System.out.println(calls + " state " + GameActivity.currentState);
        assertTrue(calls.contains("GL2JNILib.OnLogoFinished()"));
    }
}
