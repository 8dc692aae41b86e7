/*
 * A GL surface view that binds rendering and input to the native GL2JNILib layer. The constructor
 * and reinitialize install an EGL context factory, a window surface factory, a ConfigChooser and a
 * Renderer. ConfigChooser picks the EGLConfig from colour, depth, stencil and coverage values read
 * from GL2JNILib. The Renderer forwards frame, resize and surface-creation callbacks to native
 * code. Touches are turned into numeric action codes and queued as recycled TouchEvent objects.
 * Focus changes pause or resume the view, the native layer and the game video, guarded by the
 * activity's paused flag.
 */
package com.solsatra.glf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.solsatra.android.GAND.GloftM5SS.GLUtils.LowProfileListener;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.Tracking;
import com.solsatra.android.GAND.GloftM5SS.GameActivity;

import java.util.StringTokenizer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLSurfaceView that hands drawing to a Renderer and forwards touches for pointer ids 0
 * and 1 through a shared, recycled pool of TouchEvent objects.
 */
public class GL2JNIView extends GLSurfaceView {
    private static String logTag = "GLF";
    private static final boolean debugEnabled = true;
    /**
     * Computed once at class load by comparing the lower-cased Build.MODEL with one fixed model
     * string; it only decides the pool size.
     */
    private static final boolean isDroid4 = Build.MODEL.toLowerCase().equals("droid4");
    /**
     * The ring hands out slot poolSize again after poolSize further touches, so this sets how many
     * queued events can be pending before a slot's object is refilled.
     */
    private static final int poolSize = isDroid4 ? 512 : 128;
    /**
     * Static, so every GL2JNIView instance shares one pool and one index.
     */
    private static TouchEvent[] touchEventPool = new TouchEvent[poolSize];
    private static int poolIndex = 0;

    /**
     * EGL attribute keys and values placed in ConfigChooser's attribute lists and attribute
     * queries.
     */
    static int _contextClientVersion = 12440;
    static int _coverageBuffers = 12512;
    static int _coverageSamples = 12513;
    static int _glesExtraAttribA = 12514;
    static int _glesExtraAttribB = 12515;
    static int _es2RenderableBit = 4;
    /**
     * Attribute list for a 1 by 1 surface, ended by EGL_NONE.
     */
    static int[] _pbufferSurfaceAttribs = new int[]{EGL10.EGL_WIDTH, 1, EGL10.EGL_HEIGHT, 1, EGL10.EGL_NONE};
    EGL10 egl = null;
    EGLDisplay eglDisplay = null;
    EGLSurface eglSurface = null;
    /**
     * setCurrentContext2 reads eglContexts and eglSurfaces at the same index, so the two arrays
     * must stay parallel.
     */
    EGLContext[] eglContexts = null;
    EGLSurface[] eglSurfaces = null;
    private Renderer renderer = null;

    public GL2JNIView(Context context, boolean bUseTransparent) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        if (bUseTransparent) {
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        setPreserveEGLContextOnPause(true);
        setContextFactory(new ContextFactory(this));
        setWindowSurfaceFactory(new WindowSurfaceFactory(this));
        setConfigChooser(new ConfigChooser());
        // A fixed buffer size is set only when the activity reports a scale profile; otherwise the
        // holder keeps its default sizing.
        if (GL2JNIActivity.scaleProfileResId != 0) {
            getHolder().setFixedSize(GL2JNIActivity.scaledWidth, GL2JNIActivity.scaledHeight);
        }
        // The renderer field is assigned before it is registered, so getRenderer returns the same
        // object that receives the callbacks.
        this.renderer = new Renderer();
        setRenderCallback(this.renderer);
    }

    // Events are recycled from a fixed ring pool; only the first two pointers are forwarded.
    private void queueTouchEvent(int action, int x, int y, int fingerId) {
        // Pointer ids 2 and above are dropped without being queued.
        if (fingerId < 2) {
            // Slots are allocated lazily on the first lap; after that every TouchEvent object is
            // reused in place.
            if (touchEventPool[poolIndex] == null) {
                touchEventPool[poolIndex] = new TouchEvent();
            }
            touchEventPool[poolIndex].set(action, x, y, fingerId);
            queueEvent(touchEventPool[poolIndex]);
            // Wraps the ring, e.g. with a pool of 128 the index goes 127, then 0.
            if (++poolIndex >= poolSize) {
                poolIndex = 0;
            }
        }
    }

    /**
     * Repeats the constructor's factory, chooser and renderer setup with fresh objects, but leaves
     * the focus and preserve-context settings as they are. The translucent format is only ever
     * applied, never reset to opaque.
     */
    void reinitialize(boolean bUseTransparent) {
        if (bUseTransparent) {
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        setContextFactory(new ContextFactory(this));
        setWindowSurfaceFactory(new WindowSurfaceFactory(this));
        setConfigChooser(new ConfigChooser());
        if (GL2JNIActivity.scaleProfileResId != 0) {
            getHolder().setFixedSize(GL2JNIActivity.scaledWidth, GL2JNIActivity.scaledHeight);
        }
        this.renderer = new Renderer();
        setRenderCallback(this.renderer);
    }

    private Renderer getRenderer() {
        return this.renderer;
    }

    /**
     * The static eglErrorCount is 0 on entry unless the previous call stopped early. In that case
     * the method drains EGL errors and returns false if there were any. Example: two pending
     * errors then EGL_SUCCESS gives a count of 2 and a return of false, and the count is reset to
     * 0. If more than 100 errors are drained, it returns true at once and leaves the count set.
     * The next call then skips draining, returns true and resets the count.
     */
    static boolean checkEglError(String message, EGL10 egl) {
        boolean okay;
        if (eglErrorCount == 0) {
            okay = true;
            while (egl.eglGetError() != EGL10.EGL_SUCCESS) {
                if (++eglErrorCount > 100) {
                    return true;
                }
                okay = false;
            }
        } else {
            okay = true;
        }
        eglErrorCount = 0;
        return okay;
    }

    /**
     * A negative index unbinds the current context and surfaces. Any other index binds the surface
     * at that index for both draw and read, together with the matching context.
     */
    public final boolean setCurrentContext2(int contextIndex) {
        boolean success = false;
        try {
            if (contextIndex < 0) {
                success = this.egl.eglMakeCurrent(this.eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            } else {
                success = this.egl.eglMakeCurrent(this.eglDisplay, this.eglSurfaces[contextIndex], this.eglSurfaces[contextIndex], this.eglContexts[contextIndex]);
                // The error check only drains EGL errors; its result does not change the value
                // returned.
                if (debugEnabled) {
                    checkEglError("setCurrentContext(" + contextIndex + ")", this.egl);
                }
            }
        } catch (Exception e) {
            success = false;
        }
        return success;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // mask drops the pointer-index bits, and pointerIndex extracts them; pointerIndex is used
        // only in the down/up branch below.
        int mask = event.getAction() & MotionEvent.ACTION_MASK;
        int pointerCount = event.getPointerCount();
        int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        event.getEventTime();
        // For touchpad input, every pointer gets the raw getAction value and the primary pointer's
        // x and y.
        if (event.getSource() == InputDevice.SOURCE_TOUCHPAD) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int j = 0;
            while (j < pointerCount) {
                queueTouchEvent(event.getAction(), x, y, event.getPointerId(j));
                j++;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int j = 0;
            while (j < pointerCount) {
                queueTouchEvent(2, (int) event.getX(j), (int) event.getY(j), event.getPointerId(j));
                j++;
            }
        } else {
            boolean isDown;
            // Down and pointer-down map to code 1, up and pointer-up to code 0. Any other action,
            // such as ACTION_CANCEL, is consumed without queueing anything.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isDown = true;
            } else if (mask == MotionEvent.ACTION_POINTER_DOWN) {
                isDown = true;
            } else if (mask == MotionEvent.ACTION_POINTER_UP || mask == MotionEvent.ACTION_UP) {
                isDown = false;
            } else {
                return true;
            }
            int action;
            if (isDown) {
                action = 1;
            } else {
                action = 0;
            }
            queueTouchEvent(action, (int) event.getX(pointerIndex), (int) event.getY(pointerIndex), event.getPointerId(pointerIndex));
        }
        // Returning true in every branch keeps the view receiving the rest of the gesture.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On gaining focus, immersive mode and the low-profile listener are set up, and in-game
        // video is resumed. On losing focus, a tracking flag is set and the listener is removed.
        if (hasFocus) {
            LowProfileListener.makeActivityImmersive(GameActivity.getActivityContext());
            LowProfileListener.registerListener(GameActivity.getActivityContext());
            SUtils.inGameVideoOnResume();
        } else {
            Tracking.setFlag(17);
            LowProfileListener.unRegisterListener(GameActivity.getActivityContext());
        }
        // The paused flag makes the pause and resume sequences run only once per focus change.
        // Nothing happens until the activity is initialized.
        if (GL2JNIActivity.instance.initialized) {
            if (hasFocus && GL2JNIActivity.instance.paused) {
                if (GL2JNIActivity.glView != null) {
                    GL2JNIActivity.glView.onResume();
                    GL2JNILib.onResume();
                    GL2JNIActivity.glView.requestFocus();
                }
                // The game video is resumed only when it exists and is not already playing; the
                // pause branch below mirrors this.
                if (!(GameActivity.gameView == null || GameActivity.gameView.isPlaying())) {
                    GameActivity.gameView.resume();
                }
                GL2JNIActivity.instance.paused = false;
            } else if (!hasFocus && !GL2JNIActivity.instance.paused) {
                if (GL2JNIActivity.glView != null) {
                    GL2JNIActivity.glView.onPause();
                    GL2JNILib.onPause();
                }
                if (!(GameActivity.gameView == null || !GameActivity.gameView.isPlaying())) {
                    GameActivity.gameView.pause();
                }
                GL2JNIActivity.instance.paused = true;
            }
        }
    }

    /**
     * Static error counter shared by every checkEglError call.
     */
    private static int eglErrorCount = 0;

    /**
     * Chooses an EGLConfig. It first lists configs with EGL's own matching, then filters them here
     * on exact colour, depth and stencil sizes. It breaks ties by the coverage-sample count
     * nearest to the one requested.
     */
    static class ConfigChooser implements EGLConfigChooser {
        /**
         * Same as _basicConfigSpec plus one extra attribute pair, inserted before EGL_NONE.
         */
        private static int[] _coverageConfigSpec = new int[]{EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4, EGL10.EGL_RENDERABLE_TYPE, GL2JNIView._es2RenderableBit, GL2JNIView._glesExtraAttribA, GL2JNIView._glesExtraAttribB, EGL10.EGL_NONE};
        private static int[] _basicConfigSpec = new int[]{EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4, EGL10.EGL_RENDERABLE_TYPE, GL2JNIView._es2RenderableBit, EGL10.EGL_NONE};
        /**
         * Parallel to _value, entry for entry; printConfig walks only _value.
         */
        private static final String[] _name = new String[]{"EGL_BUFFER_SIZE", "EGL_ALPHA_SIZE", "EGL_BLUE_SIZE", "EGL_GREEN_SIZE", "EGL_RED_SIZE", "EGL_DEPTH_SIZE", "EGL_STENCIL_SIZE", "EGL_CONFIG_CAVEAT", "EGL_CONFIG_ID", "EGL_LEVEL", "EGL_MAX_PBUFFER_HEIGHT", "EGL_MAX_PBUFFER_PIXELS", "EGL_MAX_PBUFFER_WIDTH", "EGL_NATIVE_RENDERABLE", "EGL_NATIVE_VISUAL_ID", "EGL_NATIVE_VISUAL_TYPE", "EGL_PRESERVED_RESOURCES", "EGL_SAMPLES", "EGL_SAMPLE_BUFFERS", "EGL_SURFACE_TYPE", "EGL_TRANSPARENT_TYPE", "EGL_TRANSPARENT_RED_VALUE", "EGL_TRANSPARENT_GREEN_VALUE", "EGL_TRANSPARENT_BLUE_VALUE", "EGL_BIND_TO_TEXTURE_RGB", "EGL_BIND_TO_TEXTURE_RGBA", "EGL_MIN_SWAP_INTERVAL", "EGL_MAX_SWAP_INTERVAL", "EGL_LUMINANCE_SIZE", "EGL_ALPHA_MASK_SIZE", "EGL_COLOR_BUFFER_TYPE", "EGL_RENDERABLE_TYPE", "EGL_CONFORMANT", "EGL_COVERAGE_BUFFERS_NV", "EGL_COVERAGE_SAMPLES_NV"};
        private static final int[] _value = new int[]{12320, 12321, 12322, 12323, 12324, 12325, 12326, 12327, 12328, 12329, 12330, 12331, 12332, 12333, 12334, 12335, 12336, 12337, 12338, 12339, 12340, 12343, 12342, 12341, 12345, 12346, 12347, 12348, 12349, 12350, 12351, 12352, 12354, GL2JNIView._coverageBuffers, GL2JNIView._coverageSamples};
        /**
         * Requested sizes set by chooseConfig; chooseBestConfig may lower depthSize and
         * stencilSize.
         */
        protected int alphaSize;
        protected int blueSize;
        protected int coverageSamples;
        protected int depthSize;
        protected int greenSize;
        protected int redSize;
        protected int stencilSize;
        /**
         * One-element output buffer reused by every getConfigAttrib call.
         */
        private int[] valueBuffer;

        private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int keyID, int defaultValue) {
            // Returns the attribute, or 0 when the query fails.
            return egl.eglGetConfigAttrib(display, config, keyID, this.valueBuffer) ? this.valueBuffer[0] : 0;
        }

        // Lowers the requested depth/stencil sizes to the best available until at least one config matches.
        private EGLConfig chooseBestConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs, boolean hasCoverageSample) {
            EGLConfig[] filteredConfigs = new EGLConfig[configs.length];
            int depthBestFound = -1;
            int stencilBestFound = -1;
            int numFilteredConfigs = 0;
            // Each pass scans every config. If none fits, the requested stencil and depth are
            // lowered to the largest values seen and the scan runs again. E.g. asking for depth 24
            // when only depth 16 exists: pass 1 records 16, pass 2 accepts it. When no config has
            // the requested colour, nothing is recorded and the scan ends with none.
            do {
                if (depthBestFound != -1) {
                    this.depthSize = depthBestFound;
                }
                if (stencilBestFound != -1) {
                    this.stencilSize = stencilBestFound;
                }
                int length = configs.length;
                for (int i = 0; i < length; i++) {
                    EGLConfig config = configs[i];
                    int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
                    int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
                    int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                    int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                    int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                    int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                    // Colour and alpha must match exactly. Stencil is tested before depth, so in a
                    // pass a config short on both only raises stencilBestFound.
                    if (r == this.redSize && g == this.greenSize && b == this.blueSize && a == this.alphaSize) {
                        if (s < this.stencilSize) {
                            // Keeps the largest short value seen in this pass.
                            if (stencilBestFound > s) {
                                s = stencilBestFound;
                            }
                            stencilBestFound = s;
                        } else if (d < this.depthSize) {
                            if (depthBestFound > d) {
                                d = depthBestFound;
                            }
                            depthBestFound = d;
                        } else {
                            filteredConfigs[numFilteredConfigs] = config;
                            numFilteredConfigs++;
                        }
                    }
                }
            } while (numFilteredConfigs == 0 && (depthBestFound != -1 || stencilBestFound != -1));
            if (numFilteredConfigs == 0) {
                return null;
            }
            // First config whose coverage product equals the request wins. Otherwise the nearest
            // positive product wins, or else the first filtered config. Example: a request of 4
            // against products 0, 2 and 8 picks the 2.
            int j = 0;
            int bestScoreDelta = Integer.MAX_VALUE;
            EGLConfig bestConfig = filteredConfigs[0];
            while (j < numFilteredConfigs) {
                EGLConfig config2 = filteredConfigs[j];
                int numSamples = 0;
                // Without the coverage extension, numSamples stays 0, so a request of 0 returns
                // the first filtered config.
                if (hasCoverageSample) {
                    int ret = getConfigAttrib(egl, display, config2, GL2JNIView._coverageBuffers, 0);
                    numSamples = getConfigAttrib(egl, display, config2, GL2JNIView._coverageSamples, 0) * ret;
                }
                if (this.coverageSamples == numSamples) {
                    return config2;
                }
                if (numSamples > 0 && Math.abs(numSamples - this.coverageSamples) < bestScoreDelta) {
                    bestScoreDelta = Math.abs(numSamples - this.coverageSamples);
                    bestConfig = config2;
                }
                j++;
            }
            return bestConfig;
        }

        private void printConfigs(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
            int length = configs.length;
            for (int index = 0; index < length; index++) {
                printConfig(egl, display, configs[index]);
            }
        }

        /**
         * Unlike chooseBestConfig, this accepts alpha at or above the request but needs exact
         * depth and stencil, and never lowers them.
         */
        private EGLConfig chooseExactConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs, boolean hasCoverageSample) {
            EGLConfig[] filteredConfigs = new EGLConfig[configs.length];
            int numFilteredConfigs = 0;
            int length = configs.length;
            for (int i = 0; i < length; i++) {
                EGLConfig config = configs[i];
                int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
                int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
                int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                if (r == this.redSize && g == this.greenSize && b == this.blueSize && a >= this.alphaSize && d == this.depthSize && s == this.stencilSize) {
                    filteredConfigs[numFilteredConfigs] = config;
                    numFilteredConfigs++;
                }
            }
            if (numFilteredConfigs == 0) {
                return null;
            }
            int j = 0;
            int bestScoreDelta = Integer.MAX_VALUE;
            EGLConfig bestConfig = filteredConfigs[0];
            while (j < numFilteredConfigs) {
                EGLConfig config2 = filteredConfigs[j];
                int numSamples = 0;
                if (hasCoverageSample) {
                    int ret = getConfigAttrib(egl, display, config2, GL2JNIView._coverageBuffers, 0);
                    numSamples = getConfigAttrib(egl, display, config2, GL2JNIView._coverageSamples, 0) * ret;
                }
                if (this.coverageSamples == numSamples) {
                    return config2;
                }
                if (numSamples > 0 && Math.abs(numSamples - this.coverageSamples) < bestScoreDelta) {
                    bestScoreDelta = Math.abs(numSamples - this.coverageSamples);
                    bestConfig = config2;
                }
                j++;
            }
            return bestConfig;
        }

        /**
         * Queries every key in _value into a local buffer that is then discarded. After a failed
         * query it drains the EGL error queue, so later checkEglError calls do not see that error.
         */
        private static void printConfig(EGL10 egl, EGLDisplay display, EGLConfig config) {
            int[] value = new int[1];
            for (int i = 0; i < _value.length; i++) {
                int key = _value[i];
                if (!egl.eglGetConfigAttrib(display, config, key, value)) {
                    // drain pending errors until EGL_SUCCESS
                    while (egl.eglGetError() != EGL10.EGL_SUCCESS) {
                    }
                }
            }
        }

        public ConfigChooser() {
            this.valueBuffer = new int[1];
        }

        @Override
        public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            // Native initialization runs before the GL2JNILib fields below are read.
            GL2JNILib.initGL();
            GL2JNILib.InitViewSettings();
            String clientExtensions = egl.eglQueryString(display, EGL10.EGL_EXTENSIONS);
            // The extension string is split on whitespace; a match on any token sets the coverage
            // flag.
            StringTokenizer tokenizer = new StringTokenizer(clientExtensions);
            boolean hasEglCoverageSample = false;
            while (tokenizer.hasMoreTokens()) {
                if (tokenizer.nextToken().equals("EGL_NV_coverage_sample")) {
                    hasEglCoverageSample = true;
                }
            }
            GL2JNIView.checkEglError("chooseConfig (init)", egl);
            // 24 gives 8/8/8 with no alpha, 32 gives 8/8/8/8, and any other value gives 5/6/5 with
            // no alpha.
            switch (GL2JNILib.colorBits) {
                case 24:
                    this.redSize = 8;
                    this.greenSize = 8;
                    this.blueSize = 8;
                    this.alphaSize = 0;
                    break;
                case 32:
                    this.redSize = 8;
                    this.greenSize = 8;
                    this.blueSize = 8;
                    this.alphaSize = 8;
                    break;
                default:
                    this.redSize = 5;
                    this.greenSize = 6;
                    this.blueSize = 5;
                    this.alphaSize = 0;
                    break;
            }
            this.depthSize = GL2JNILib.depthBits;
            this.stencilSize = GL2JNILib.stencilBits;
            this.coverageSamples = GL2JNILib.coverageSamples;
            boolean useCoverageSample = GL2JNILib.useCoverage == 1;
            int[] numConfig = new int[1];
            // Only a depth request of 24 tries an exact match with the basic spec first.
            if (this.depthSize == 24) {
                egl.eglChooseConfig(display, _basicConfigSpec, null, 0, numConfig);
                int numConfigs = numConfig[0];
                if (numConfigs > 0) {
                    EGLConfig[] configs = new EGLConfig[numConfigs];
                    egl.eglChooseConfig(display, _basicConfigSpec, configs, numConfigs, numConfig);
                    printConfigs(egl, display, configs);
                    EGLConfig config = chooseExactConfig(egl, display, configs, hasEglCoverageSample);
                    if (config != null) {
                        printConfig(egl, display, config);
                        return config;
                    }
                }
            }
            // From here on the request is depth 16, both for the exact match with the coverage
            // spec and as the starting point for chooseBestConfig.
            this.depthSize = 16;
            egl.eglChooseConfig(display, _coverageConfigSpec, null, 0, numConfig);
            int numConfigs2 = numConfig[0];
            if (numConfigs2 > 0) {
                EGLConfig[] configs2 = new EGLConfig[numConfigs2];
                egl.eglChooseConfig(display, _coverageConfigSpec, configs2, numConfigs2, numConfig);
                printConfigs(egl, display, configs2);
                EGLConfig config2 = chooseExactConfig(egl, display, configs2, hasEglCoverageSample);
                if (config2 != null) {
                    printConfig(egl, display, config2);
                    return config2;
                }
            }
            egl.eglChooseConfig(display, _coverageConfigSpec, null, 0, numConfig);
            GL2JNIView.checkEglError("chooseConfig (get)", egl);
            int numConfigs3 = numConfig[0];
            boolean usedConfig = true;
            // The coverage spec is kept only if it matched at least one config and useCoverage is
            // 1; otherwise the basic spec is counted instead.
            if (numConfigs3 <= 0 || !useCoverageSample) {
                usedConfig = false;
                egl.eglChooseConfig(display, _basicConfigSpec, null, 0, numConfig);
                GL2JNIView.checkEglError("chooseConfig (get)", egl);
                numConfigs3 = numConfig[0];
            }
            // Fails when neither spec matches any config.
            if (numConfigs3 <= 0) {
                throw new IllegalArgumentException("No configs match configSpec");
            }
            EGLConfig[] configs3 = new EGLConfig[numConfigs3];
            // The list is fetched with the same spec that was counted, so numConfigs3 fits the
            // array.
            if (usedConfig) {
                egl.eglChooseConfig(display, _coverageConfigSpec, configs3, numConfigs3, numConfig);
            } else {
                egl.eglChooseConfig(display, _basicConfigSpec, configs3, numConfigs3, numConfig);
            }
            GL2JNIView.checkEglError("chooseConfig (list)", egl);
            printConfigs(egl, display, configs3);
            EGLConfig config3 = chooseBestConfig(egl, display, configs3, hasEglCoverageSample);
            printConfig(egl, display, config3);
            GL2JNIView.checkEglError("chooseConfig (end)", egl);
            return config3;
        }
    }

    /**
     * Forwards each render callback to GL2JNILib.
     */
    static class Renderer implements GLRenderCallback {
        /**
         * Static, so the shader cache is copied once per process, even though reinitialize creates
         * new Renderer objects.
         */
        static boolean isCacheCopied = false;

        private static void onSurfaceLost() {
        }

        @Override
        public final void onDrawFrame() {
            GL2JNILib.step();
        }

        @Override
        public final void onSurfaceChanged(int width, int height) {
            GL2JNILib.resize(width, height);
        }

        @Override
        public final void onSurfaceCreated(GL10 gl) {
            String gpuName = gl.glGetString(GL10.GL_RENDERER);
            // The renderer string is stored for the native layer before the cache copy uses it.
            GL2JNILib.glRenderer = gpuName;
            // Spaces and hyphens become underscores, e.g. "AB-1 X" becomes "AB_1_X".
            String modName = Build.MODEL.replace(" ", "_").replace("-", "_");
            if (!isCacheCopied) {
                isCacheCopied = true;
                // The boolean is true only when the renderer string contains both of the checked
                // substrings.
                if (gpuName.contains("PowerVR") && gpuName.contains("544MP")) {
                    GL2JNILib.copyShaderCache(modName, true);
                } else {
                    GL2JNILib.copyShaderCache(modName, false);
                }
            }
            // Called on every surface creation, not just the first.
            GL2JNILib.stateChanged(true);
        }
    }
}
