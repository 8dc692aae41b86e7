package com.solsatra.glf;

import android.content.Context;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * The platform GLSurfaceView. The platform view takes its renderer and factories only once, so it
 * gets one forwarder for all of them, and the factories, config chooser and render callback can be
 * set again at any time: the forwarder calls the ones set last.
 */
public class GLSurfaceView extends android.opengl.GLSurfaceView {
    private volatile ContextFactory contextFactory = null;
    private volatile WindowSurfaceFactory windowSurfaceFactory = null;
    private volatile EGLConfigChooser configChooser = null;
    private volatile GLRenderCallback renderCallback = null;

    public GLSurfaceView(Context context) {
        super(context);
    }

    public final void setContextFactory(ContextFactory factory) {
        this.contextFactory = factory;
    }

    public final void setWindowSurfaceFactory(WindowSurfaceFactory factory) {
        this.windowSurfaceFactory = factory;
    }

    public final void setConfigChooser(EGLConfigChooser chooser) {
        this.configChooser = chooser;
    }

    /**
     * The first call starts the GL thread, so the factories and the chooser must be set before it.
     */
    public final void setRenderCallback(GLRenderCallback callback) {
        boolean first = this.renderCallback == null;
        this.renderCallback = callback;
        if (first) {
            Forwarder forwarder = new Forwarder();
            setEGLContextFactory(forwarder);
            setEGLWindowSurfaceFactory(forwarder);
            setEGLConfigChooser(forwarder);
            setRenderer(forwarder);
        }
    }

    private final class Forwarder implements Renderer, EGLContextFactory, EGLWindowSurfaceFactory, EGLConfigChooser {
        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
            return contextFactory.createContext(egl, display, config);
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            contextFactory.destroyContext(egl, display, context);
        }

        @Override
        public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
            return windowSurfaceFactory.createWindowSurface(egl, display, config, nativeWindow);
        }

        @Override
        public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
            windowSurfaceFactory.destroySurface(egl, display, surface);
        }

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            return configChooser.chooseConfig(egl, display);
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            renderCallback.onSurfaceCreated(gl);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            renderCallback.onSurfaceChanged(width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            renderCallback.onDrawFrame();
        }
    }
}
