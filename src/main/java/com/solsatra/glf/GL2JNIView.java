package com.solsatra.glf;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

import com.solsatra.android.GAND.GloftM5SS.GLUtils.LowProfileListener;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.Tracking;
import com.solsatra.android.GAND.GloftM5SS.GameActivity;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * GLSurfaceView that hands drawing to a GL2JNIView$Renderer and forwards touches for pointer ids 0
 * and 1 through a shared, recycled pool of TouchEvent objects.
 */
public class GL2JNIView extends GLSurfaceView {
    private static String logTag = "GLF";
    private static final boolean debugEnabled = true;
    private static final boolean isDroid4 = Build.MODEL.toLowerCase().equals("droid4");
    /**
     * The pool is a ring, so each TouchEvent object is overwritten after this many more events are
     * queued (512 on the droid4 model, 128 elsewhere).
     */
    private static final int poolSize = isDroid4 ? 512 : 128;
    private static TouchEvent[] touchEventPool = new TouchEvent[poolSize];
    private static int poolIndex = 0;

    static int _contextClientVersion = 12440;
    static int _coverageBuffers = 12512;
    static int _coverageSamples = 12513;
    static int _glesExtraAttribA = 12514;
    static int _glesExtraAttribB = 12515;
    static int _es2RenderableBit = 4;
    static int[] _pbufferSurfaceAttribs = new int[]{12375, 1, 12374, 1, 12344};
    EGL10 egl = null;
    EGLDisplay eglDisplay = null;
    EGLSurface eglSurface = null;
    EGLContext[] eglContexts = null;
    EGLSurface[] eglSurfaces = null;
    private GL2JNIView$Renderer renderer = null;

    /**
     * The surface gets a fixed size of scaledWidth x scaledHeight only when scaleProfileResId is
     * nonzero; otherwise it follows the view size.
     */
    public GL2JNIView(Context context, boolean bUseTransparent) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        if (bUseTransparent) {
            // PixelFormat.TRANSLUCENT
            getHolder().setFormat(-3);
        }
        a(true);
        a(new ContextFactory(this, (byte) 0));
        a(new WindowSurfaceFactory(this, (byte) 0));
        a(new GL2JNIView$ConfigChooser());
        if (GL2JNIActivity.scaleProfileResId != 0) {
            getHolder().setFixedSize(GL2JNIActivity.scaledWidth, GL2JNIActivity.scaledHeight);
        }
        this.renderer = new GL2JNIView$Renderer((byte) 0);
        a(this.renderer);
    }

    // Events are recycled from a fixed ring pool; only the first two pointers are forwarded.
    private void queueTouchEvent(int action, int x, int y, int fingerId) {
        // Drops any pointer whose id is 2 or more, even if it is the only finger down.
        if (fingerId < 2) {
            if (touchEventPool[poolIndex] == null) {
                touchEventPool[poolIndex] = new TouchEvent(this);
            }
            touchEventPool[poolIndex].set(action, x, y, fingerId);
            a(touchEventPool[poolIndex]);
            // Wraps to slot 0 after the last slot, so the pool never grows past poolSize objects.
            if (++poolIndex >= poolSize) {
                poolIndex = 0;
            }
        }
    }

    /**
     * Repeats the constructor setup, but first switches the holder to a translucent format when
     * asked. The format must be set before the new factories and renderer are installed.
     */
    void reinitialize(boolean bUseTransparent) {
        if (bUseTransparent) {
            // PixelFormat.TRANSLUCENT
            getHolder().setFormat(-3);
        }
        a(new ContextFactory(this, (byte) 0));
        a(new WindowSurfaceFactory(this, (byte) 0));
        a(new GL2JNIView$ConfigChooser());
        if (GL2JNIActivity.scaleProfileResId != 0) {
            getHolder().setFixedSize(GL2JNIActivity.scaledWidth, GL2JNIActivity.scaledHeight);
        }
        this.renderer = new GL2JNIView$Renderer((byte) 0);
        a(this.renderer);
    }

    private GL2JNIView$Renderer getRenderer() {
        return this.renderer;
    }

    /**
     * Reads eglGetError until EGL_SUCCESS, so every pending error is consumed and the next check
     * starts clean. Returns false when at least one error was pending.
     */
    static boolean checkEglError(String message, EGL10 egl) {
        boolean okay;
        if (eglErrorCount == 0) {
            okay = true;
            // 12288 is EGL_SUCCESS
            while (egl.eglGetError() != 12288) {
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
     * A negative index unbinds the current context and surfaces. Any exception, such as an
     * out-of-range index or arrays not yet set, is reported as false instead of thrown.
     */
    public final boolean setCurrentContext2(int contextIndex) {
        boolean success = false;
        try {
            if (contextIndex < 0) {
                success = this.egl.eglMakeCurrent(this.eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            } else {
                success = this.egl.eglMakeCurrent(this.eglDisplay, this.eglSurfaces[contextIndex], this.eglSurfaces[contextIndex], this.eglContexts[contextIndex]);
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
        // Low byte is the action code, e.g. 0x0105 gives 5 (ACTION_POINTER_DOWN).
        int mask = event.getAction() & 255;
        int pointerCount = event.getPointerCount();
        // Bits 8-15 hold the pointer index, e.g. 0x0105 gives index 1.
        int pointerIndex = (event.getAction() & 65280) >> 8;
        event.getEventTime();
        // 1048584 is InputDevice.SOURCE_TOUCHPAD
        if (event.getSource() == 1048584) {
            // For touchpad input, every pointer is sent with the first pointer's coordinates and
            // the raw action value.
            int x = (int) event.getX();
            int y = (int) event.getY();
            int j = 0;
            while (j < pointerCount) {
                queueTouchEvent(event.getAction(), x, y, event.getPointerId(j));
                j++;
            }
        } else if (event.getAction() == 2) {
            int j = 0;
            while (j < pointerCount) {
                queueTouchEvent(2, (int) event.getX(j), (int) event.getY(j), event.getPointerId(j));
                j++;
            }
        } else {
            // Down-type actions (0 or 5) map to 1, up-type actions (1 or 6) map to 0, and other
            // actions are consumed without queuing anything.
            boolean isDown;
            if (event.getAction() == 0) {
                isDown = true;
            } else if (mask == 5) {
                isDown = true;
            } else if (mask == 6 || mask == 1) {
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
        return true;
    }

    /**
     * On focus gain, immersive mode and the low-profile listener are set up again. On focus loss,
     * the listener is removed.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            LowProfileListener.makeActivityImmersive(GameActivity.getActivityContext());
            LowProfileListener.registerListener(GameActivity.getActivityContext());
            SUtils.inGameVideoOnResume();
        } else {
            Tracking.setFlag(17);
            LowProfileListener.unRegisterListener(GameActivity.getActivityContext());
        }
        if (GL2JNIActivity.instance.initialized) {
            // The paused flag makes repeated focus events of the same kind do nothing, so the
            // native pause and resume each run once per transition. Nothing happens before the
            // activity is initialized.
            if (hasFocus && GL2JNIActivity.instance.paused) {
                if (GL2JNIActivity.glView != null) {
                    GL2JNIActivity.glView.b();
                    GL2JNILib.onResume();
                    GL2JNIActivity.glView.requestFocus();
                }
                // Resumes the player only if it exists and is not already playing.
                if (!(GameActivity.gameView == null || GameActivity.gameView.isPlaying())) {
                    GameActivity.gameView.resume();
                }
                GL2JNIActivity.instance.paused = false;
            } else if (!hasFocus && !GL2JNIActivity.instance.paused) {
                if (GL2JNIActivity.glView != null) {
                    GL2JNIActivity.glView.a();
                    GL2JNILib.onPause();
                }
                if (!(GameActivity.gameView == null || !GameActivity.gameView.isPlaying())) {
                    GameActivity.gameView.pause();
                }
                GL2JNIActivity.instance.paused = true;
            }
        }
    }

    private static int eglErrorCount = 0;
}
