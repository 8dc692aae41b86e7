/*
 * Runs the game's first start from end to end. Archives placed in the external files folder must
 * end up unpacked once GameLauncher.start has driven the installer step, and then the intro plays
 * and the game reaches its running state. The zip helper takes alternating entry names and
 * contents. gameStarts checks the full-HD intro, the logo-finished call, the SDFolder preference,
 * the unpacked data, the executable library, the removed archives and the unzip toast.
 * brokenArchiveEndsTheGame checks that an unreadable archive finishes the game, kills the process
 * and stays on disk.
 */
package com.solsatra.android.GAND.GloftM5SS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;
import android.view.Display;
import android.widget.VideoView;

import com.solsatra.android.GAND.GloftM5SS.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftM5SS.installer.GameInstaller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    /**
     * The archives are dropped in the application's external files folder, which SDFolder must
     * later name.
     */
    private final File data = RuntimeEnvironment.getApplication().getExternalFilesDir(null);

    /** An archive as a zip tool makes it: name, content, name, content...; a name ending in / is a folder. */
    static void zip(File file, String... entries) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            // Names and contents come in pairs, so an odd number of arguments throws
            // ArrayIndexOutOfBoundsException at the last name.
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes());
            }
        }
    }

    private static void finish(ActivityController<GameActivity> game) {
        game.get().finish();
        game.pause().stop().destroy();
    }

    @Test
    public void gameStarts() throws Exception {
        // "data/" with empty content is a folder entry, and data/level.txt goes inside it.
        zip(new File(data, "main.zip"), "data/", "", "data/level.txt", "level 1");
        zip(new File(data, "libs.zip"), "libextra.so", "ELF");
        // A 1920x1080 dp display is what makes the full-HD intro, videointro_fullhd, the one
        // expected below.
        ShadowDisplayManager.changeDisplay(Display.DEFAULT_DISPLAY, "w1920dp-h1080dp");
        int mark = EngineLog.mark();
        ActivityController<GameActivity> game = GameLauncher.start();
        assertFalse(game.get().isFinishing());
        assertTrue(shadowOf((VideoView) GameActivity.gameView.getChildAt(0)).getVideoPath().endsWith("/" + R.raw.videointro_fullhd));
        // Advances the main looper 2.5 s; the intro must end within that and leave the game
        // running.
        GameLauncher.idle(2500);
        List<String> calls = EngineLog.since(mark);
        System.out.println(calls + " state " + GameActivity.currentState);
        assertTrue(calls.contains("GL2JNILib.OnLogoFinished()"));
        assertEquals(GameActivity.stateRunning, GameActivity.currentState);
        // Once the intro has ended, no VideoPlaybackView may remain in glLayout.
        for (int i = 0; i < GameActivity.glLayout.getChildCount(); i++)
            assertFalse(GameActivity.glLayout.getChildAt(i) instanceof VideoPlaybackView);
        assertEquals(data.getPath(), SUtils.getPreferenceString("SDFolder", "", GameInstaller.mPreferencesName));
        assertEquals("level 1", new String(Files.readAllBytes(new File(data, "data/level.txt").toPath())));
        assertTrue(new File(GameInstaller.LIBS_PATH, "libextra.so").canExecute());
        assertFalse(new File(data, "main.zip").exists() || new File(data, "libs.zip").exists());
        assertEquals(game.get().getString(R.string.unzip), ShadowToast.getTextOfLatestToast());
        finish(game);
    }

    @Test
    public void brokenArchiveEndsTheGame() throws Exception {
        Files.write(new File(data, "broken.zip").toPath(), "not a zip".getBytes());
        ActivityController<GameActivity> game = GameLauncher.start();
        assertTrue(game.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The unreadable archive is left where it was rather than deleted.
        assertTrue(new File(data, "broken.zip").exists());
        finish(game);
    }
}
