package com.solsatra.glf;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Creates the OpenGL ES 2 context and records it in the view, so that setCurrentContext2(0) can
 * make it current again.
 */
class ContextFactory {
    private final GL2JNIView view;

    ContextFactory(GL2JNIView view) {
        this.view = view;
    }

    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        // 12344 is EGL_NONE
        int[] attribList = new int[]{GL2JNIView._contextClientVersion, 2, 12344};
        EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attribList);
        this.view.egl = egl;
        this.view.eglDisplay = display;
        this.view.eglContexts = new EGLContext[]{context};
        return context;
    }

    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        this.view.eglContexts = null;
        egl.eglDestroyContext(display, context);
    }
}
