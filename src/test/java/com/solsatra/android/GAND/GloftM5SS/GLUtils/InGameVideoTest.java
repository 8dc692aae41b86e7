/*
 * Tests DialogVideo, opened through SUtils.playVideo, against Robolectric's VideoView shadow. The
 * play helper runs the main looper once so the dialog shows, then returns the static
 * DialogVideo.instance. The finished helper counts the nativeVideoFinished lines logged since a
 * mark. The first test checks that the video follows the game's pause and resume and keeps its
 * position, and that completion closes the dialog and reports once. The second test checks when
 * the skip control hides, that a tap skips only when allowed, and that a player error also closes
 * and reports.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.VideoView;

import com.solsatra.android.GAND.GloftM5SS.EngineLog;
import com.solsatra.android.GAND.GloftM5SS.GameActivity;
import com.solsatra.android.GAND.GloftM5SS.GameLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Robolectric's VideoView decodes nothing: the test gives the dialog's listeners the player's end and error. */
@RunWith(RobolectricTestRunner.class)
public class InGameVideoTest {

    private static DialogVideo play(String file, String dir, boolean allowSkip) {
        SUtils.playVideo(file, dir, allowSkip);
        GameLauncher.idle(0);
        return DialogVideo.instance;
    }

    private static int finished(int mark) {
        return Collections.frequency(EngineLog.since(mark), "DialogVideo.nativeVideoFinished()");
    }

    @Test
    public void videoPausesWithTheGameAndEndsOnCompletion() throws Exception {
        ActivityController<GameActivity> game = GameLauncher.start();
        File dir = game.get().getFilesDir();
        // A small file is written so the path exists; the shadow player never reads it.
        Files.write(new File(dir, "clip.mp4").toPath(), new byte[] { 0, 0, 0, 8, 'f', 'r', 'e', 'e' });
        int mark = EngineLog.mark();
        DialogVideo video = play("clip.mp4", dir.getPath(), false);
        ShadowVideoView player = shadowOf((VideoView) video.alignedView);
        assertTrue(video.isShowing());
        assertEquals(new File(dir, "clip.mp4").getPath(), player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // to the background and back in Android's order: the video shows again once focus is back
        ((VideoView) video.alignedView).seekTo(1200);
        // Focus is lost before the pause, in the order Android uses when the game goes to the
        // background.
        game.windowFocusChanged(false).pause();
        assertFalse(video.isShowing());
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        game.resume();
        // After resume alone the dialog stays hidden, because it is shown again only once focus
        // returns.
        assertFalse(video.isShowing());
        game.windowFocusChanged(true);
        assertTrue(video.isShowing());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // The seek to 1200 made before the pause must survive the round trip.
        assertEquals(1200, ((VideoView) video.alignedView).getCurrentPosition());

        // The completion listener is called with a null player; the dialog must close on that
        // alone.
        player.getOnCompletionListener().onCompletion(null);
        assertFalse(video.isShowing());
        assertNull(DialogVideo.instance);
        assertEquals(1, finished(mark));
    }

    @Test
    public void tapSkipsOnlyWhenAllowedAndErrorCloses() throws Exception {
        File dir = GameLauncher.start().get().getFilesDir();
        int mark = EngineLog.mark();
        // A missing file is enough here, since nothing is decoded; this call allows skipping.
        DialogVideo skippable = play("missing.mp4", dir.getPath(), true);
        assertEquals(View.VISIBLE, skippable.controlView.getVisibility());
        // After 1.5 s of main-looper time the skip control, visible at first, must be hidden
        // again.
        GameLauncher.idle(1500);
        assertEquals(View.INVISIBLE, skippable.controlView.getVisibility());
        ((View) skippable.alignedView.getParent()).performClick();
        assertFalse(skippable.isShowing());
        assertEquals(1, finished(mark));

        DialogVideo video = play("missing.mp4", dir.getPath(), false);
        ((View) video.alignedView.getParent()).performClick();
        assertTrue(video.isShowing());
        shadowOf((VideoView) video.alignedView).getOnErrorListener().onError(null, 1, 0);
        assertFalse(video.isShowing());
        assertNull(DialogVideo.instance);
        // The count is cumulative since the same mark: one for the skipped video and one for the
        // error.
        assertEquals(2, finished(mark));
    }
}
