/*
 * Creates and destroys the EGL window surface and keeps the view's eglSurface and eglSurfaces
 * fields in step with it. Creating a surface stores it in both fields, as the only element of the
 * array. Destroying one clears both fields before the surface itself is destroyed.
 */
package com.solsatra.glf;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Creates the window surface and records it in the view, so that setCurrentContext2(0) can make it
 * current again.
 */
class WindowSurfaceFactory {
    private final GL2JNIView view;

    WindowSurfaceFactory(GL2JNIView view) {
        this.view = view;
    }

    public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
        // A null attribute list asks EGL for the default window-surface attributes.
        EGLSurface surface = egl.eglCreateWindowSurface(display, config, nativeWindow, null);
        this.view.eglSurface = surface;
        this.view.eglSurfaces = new EGLSurface[]{surface};
        return surface;
    }

    public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
        // The fields are cleared first, so the view holds no reference to the surface once
        // eglDestroySurface runs.
        this.view.eglSurface = null;
        this.view.eglSurfaces = null;
        egl.eglDestroySurface(display, surface);
    }
}
