/*
 * Robolectric tests that launch the game activity on a simulated 1920x1080 display and then drive
 * its GL view and activity hooks directly. The first test plays the GL thread by hand, using a
 * fake EGL and a proxy GL. Through EngineLog it checks the order of engine calls, and it checks
 * that shader-cache assets are copied out. The second test covers a bad scale ratio,
 * accelerometer-driven orientation, the wake lock across pause and resume, and the re-hiding of
 * system bars.
 */
package com.solsatra.glf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView.EGLConfigChooser;
import android.opengl.GLSurfaceView.EGLWindowSurfaceFactory;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Surface;
import android.view.View;

import com.solsatra.android.GAND.GloftM5SS.EngineLog;
import com.solsatra.android.GAND.GloftM5SS.GameActivity;
import com.solsatra.android.GAND.GloftM5SS.GameLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

    /**
     * Set by start() and torn down by finishGame(), so each test calls start() before anything
     * else.
     */
    private ActivityController<GameActivity> game;

    /** Ends the game within its own test (ending it in the next one breaks that one's looper). */
    @After
    public void finishGame() {
        game.get().finish();
        // After finish() the controller walks the activity through pause, stop and destroy in that
        // order.
        game.pause().stop().destroy();
    }

    /** The game on a 1920x1080 panel, with MC5_ScaleRatio.txt holding the line. */
    private GameActivity start(String scaleRatio) throws Exception {
        // The real size is set before launch because the scale ratio is applied to it: "75" gives
        // 1920 × 0.75 = 1440 by 1080 × 0.75 = 810.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRealWidth(1920);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRealHeight(1080);
        // The ratio file holds exactly the text given, so a non-number such as "x" reaches the
        // game's parse failure.
        Files.write(new File(Environment.getExternalStorageDirectory(), "MC5_ScaleRatio.txt").toPath(), scaleRatio.getBytes());
        game = GameLauncher.start();
        // Runs 2500 ms of simulated time so start-up work posted with delays has run before the
        // test looks.
        GameLauncher.idle(2500);
        return game.get();
    }

    @Test
    public void scaledSurfaceReachesTheEngineAndCopiesTheShaderCache() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GameActivity activity = start("75");
        assertEquals(1440, GL2JNIActivity.scaledWidth);
        assertEquals(810, GL2JNIActivity.scaledHeight);
        // the shader-cache asset folders, in an asset package of their own
        File assets = File.createTempFile("assets", ".zip");
        // Each entry holds a single byte; only the existence of the copied files is checked later,
        // not their contents.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(assets))) {
            for (String name : new String[] {"shader_info_cache/9d1d6a8d936e54f42761563cbee92c1d/a", "bshader/b"}) {
                zip.putNextEntry(new ZipEntry("assets/" + name));
                zip.write(1);
            }
        }
        // Registering the zip as an extra asset path makes both folders visible through the
        // activity's AssetManager.
        activity.getAssets().addAssetPath(assets.getPath());

        // what the GL thread calls, through the platform view's renderer and factories
        GL2JNIView view = GL2JNIActivity.glView;
        // The view's private renderer also serves as its EGL config chooser and window-surface
        // factory, as the casts below require.
        Object glThreadSide = ReflectionHelpers.getField(view, "mRenderer");
        Renderer renderer = (Renderer) glThreadSide;
        FakeEgl egl = new FakeEgl();
        // Every call on this GL answers the same fixed string, which suits glGetString; a call
        // whose result type cannot hold a String would fail with a ClassCastException.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (p, m, a) -> "PowerVR SGX 544MP");
        // EngineLog.since(mark) later returns only the engine calls logged after this point.
        int mark = EngineLog.mark();
        // With FakeEgl's default 5/6/5 answers, the single config offered is accepted and returned
        // as is.
        assertSame(egl.config, ((EGLConfigChooser) glThreadSide).chooseConfig(egl, null));
        ((EGLWindowSurfaceFactory) glThreadSide).createWindowSurface(egl, null, egl.config, view.getHolder());
        // createWindowSurface must have stored the surface FakeEgl returned in the view's first
        // slot.
        assertSame(egl.surface, view.eglSurfaces[0]);
        renderer.onSurfaceCreated(gl, egl.config);
        renderer.onSurfaceChanged(gl, 1440, 810);
        renderer.onDrawFrame(gl);
        // Repeated focus states collapse: false, false, true, true yields one onPause() and one
        // onResume() in the log.
        view.onWindowFocusChanged(false);
        view.onWindowFocusChanged(false);
        view.onWindowFocusChanged(true);
        view.onWindowFocusChanged(true);
        // Pausing the activity adds a further onPause(), yet a frame drawn afterwards still
        // reaches step().
        game.pause();
        renderer.onDrawFrame(gl);
        // Nine calls in exactly this order; resize carries the 1440x810 that was passed to
        // onSurfaceChanged.
        assertEquals(Arrays.asList("GL2JNILib.initGL()", "GL2JNILib.InitViewSettings()", "GL2JNILib.stateChanged(1)",
                "GL2JNILib.resize(1440, 810)", "GL2JNILib.step()", "GL2JNILib.onPause()", "GL2JNILib.onResume()",
                "GL2JNILib.onPause()", "GL2JNILib.step()"), EngineLog.since(mark));
        // By the end of the sequence both asset files exist under GL2JNILib.resourcePath, with
        // their folder paths kept.
        assertTrue(new File(GL2JNILib.resourcePath, "shader_info_cache/9d1d6a8d936e54f42761563cbee92c1d/a").exists());
        assertTrue(new File(GL2JNILib.resourcePath, "bshader/b").exists());

        // with only RGBA 8888 configs the RGB 565 request matches none, and the choice ends with none
        egl.rgba8888 = true;
        // Seeded with a non-null config, so a null afterwards shows that the chooser itself
        // returned null rather than never writing.
        EGLConfig[] chosen = {egl.config};
        // Runs on its own daemon thread, joined for at most 5 s, so a chooser that never returns
        // fails the isAlive check instead of hanging the run.
        Thread chooser = new Thread(() -> chosen[0] = ((EGLConfigChooser) glThreadSide).chooseConfig(egl, null));
        chooser.setDaemon(true);
        chooser.start();
        chooser.join(5000);
        assertFalse(chooser.isAlive());
        assertNull(chosen[0]);
    }

    @Test
    public void profileOrientationWakeLockAndImmersiveMode() throws Exception {
        SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        GameActivity activity = start("x");
        // A non-numeric ratio is reported by toast and leaves the surface at the full 1920 width.
        assertEquals("Scale ratio must be a number.", ShadowToast.getTextOfLatestToast());
        assertEquals(1920, GL2JNIActivity.scaledWidth);

        // with auto-rotate on, the angle read last picks the side kept when it goes off
        Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        float[][] angles = {{-9.8f, 0, 0}, {0, 9.8f, 0}, {8.49f, 4.9f, 0}, {-9.8f, 0, 0}, {0, 9.8f, 0}, {8.49f, 4.9f, 0}};
        int[] orientations = {6, 8, 6, 0, 0, 0}; // sensor landscape, reverse, sensor, landscape
        int mark = EngineLog.mark();
        for (int i = 0; i < angles.length; i++) {
            // Auto-orientation is on only for i = 0 and 2 (even and below 4); events 1, 3, 4 and 5
            // arrive with it off.
            GL2JNIActivity.sSetAutoOrientation(i % 2 == 0 && i < 4);
            if (i == 4)
                shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_270);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, angles[i]).build());
            assertEquals(orientations[i], activity.getRequestedOrientation());
        }
        // Over the six events the engine hears exactly two rotation changes, 0 and then 3.
        assertEquals(Arrays.asList("GL2JNILib.rotationChanged(0)", "GL2JNILib.rotationChanged(3)"), EngineLog.since(mark));
        GL2JNIActivity.sSetOrientationState(true);
        assertEquals(6, activity.getRequestedOrientation());
        // SetOrientation passes 1 through unchanged to the requested orientation.
        GL2JNIActivity.SetOrientation(1);
        assertEquals(1, activity.getRequestedOrientation());

        // This is the lock the activity created during start-up; the test only toggles whether it
        // is held.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        GL2JNIActivity.sKeepScreenOn(true);
        assertTrue(lock.isHeld());
        // Pause releases the held lock and resume takes it again while keep-screen-on stays
        // requested.
        game.pause();
        assertFalse(lock.isHeld());
        game.resume();
        assertTrue(lock.isHeld());
        GL2JNIActivity.sKeepScreenOn(false);
        assertFalse(lock.isHeld());

        // bars that come back are hidden again 3 s later
        View decor = activity.getWindow().getDecorView();
        // After 3000 ms of idling, the decor holds the value the game sets for hidden bars.
        GameLauncher.idle(3000);
        assertEquals(5894, decor.getSystemUiVisibility());
        // Clearing the flags and dispatching the change stands in for bars being shown; the game
        // re-hides them at exactly 3000 ms, so they are still 0 at 2900 and restored after 100
        // more.
        decor.setSystemUiVisibility(0);
        decor.dispatchSystemUiVisibilityChanged(0);
        GameLauncher.idle(2900);
        assertEquals(0, decor.getSystemUiVisibility());
        GameLauncher.idle(100);
        assertEquals(5894, decor.getSystemUiVisibility());
    }

    /** One RGB 565 (or RGBA 8888) config with a 16-bit depth buffer, and a window surface (a proxy would load EGL10, which needs GL). */
    private static class FakeEgl implements EGL10 {
        final EGLConfig config = new EGLConfig() {};
        final EGLSurface surface = new EGLSurface() {};
        /**
         * When true, every colour key answers 8, which the second chooser run uses to get no
         * match.
         */
        boolean rgba8888;

        /**
         * Offers one config; when configs is null (a count query), only the count is filled in.
         */
        public boolean eglChooseConfig(EGLDisplay d, int[] spec, EGLConfig[] configs, int size, int[] count) {
            count[0] = 1;
            if (configs != null)
                configs[0] = config;
            return true;
        }

        public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int key, int[] value) {
            // By default the keys named in the trailing comment answer 5, 5, 6 and 16; with
            // rgba8888 every key from 12321 to 12324 answers 8, so a 5/6/5 request matches
            // nothing.
            value[0] = rgba8888 && key >= 12321 && key <= 12324 ? 8 : key == 12324 || key == 12322 ? 5 : key == 12323 ? 6 : key == 12325 ? 16 : 0; // red, blue, green, depth
            return true;
        }

        public String eglQueryString(EGLDisplay d, int n) { return ""; }
        public int eglGetError() { return 12288; }
        /**
         * Always hands back the same surface, which the first test looks for in
         * view.eglSurfaces[0].
         */
        public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object w, int[] a) { return surface; }
        public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object p) { return false; }
        public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext s, int[] a) { return null; }
        public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] a) { return null; }
        public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object p, int[] a) { return null; }
        public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return false; }
        public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return false; }
        public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] c, int n, int[] count) { return false; }
        public EGLContext eglGetCurrentContext() { return null; }
        public EGLDisplay eglGetCurrentDisplay() { return null; }
        public EGLSurface eglGetCurrentSurface(int r) { return null; }
        public EGLDisplay eglGetDisplay(Object d) { return null; }
        public boolean eglInitialize(EGLDisplay d, int[] v) { return false; }
        public boolean eglMakeCurrent(EGLDisplay d, EGLSurface w, EGLSurface r, EGLContext c) { return false; }
        public boolean eglQueryContext(EGLDisplay d, EGLContext c, int k, int[] v) { return false; }
        public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int k, int[] v) { return false; }
        public boolean eglReleaseThread() { return false; }
        public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return false; }
        public boolean eglTerminate(EGLDisplay d) { return false; }
        public boolean eglWaitGL() { return false; }
        public boolean eglWaitNative(int e, Object t) { return false; }
    }
}
