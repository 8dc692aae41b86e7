package com.solsatra.glf;

import android.os.Build;

import javax.microedition.khronos.opengles.GL10;

/**
 * Forwards the frame, resize and surface-creation callbacks to GL2JNILib.
 */
class GL2JNIView$Renderer implements GLRenderCallback {
        /**
         * Static, so the shader cache is copied at most once per process, even when the surface or
         * renderer is recreated.
         */
        static boolean isCacheCopied = false;

        private static void onSurfaceLost() {
        }

        private GL2JNIView$Renderer() {
        }

        GL2JNIView$Renderer(byte b) {
            this();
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
            // 7937 is GL_RENDERER
            String gpuName = gl.glGetString(7937);
            GL2JNILib.glRenderer = gpuName;
            // Spaces and hyphens become underscores, e.g. "AB 1-C" becomes "AB_1_C".
            String modName = Build.MODEL.replace(" ", "_").replace("-", "_");
            if (!isCacheCopied) {
                isCacheCopied = true;
                // The flag is true only when the renderer name contains both substrings.
                if (gpuName.contains("PowerVR") && gpuName.contains("544MP")) {
                    GL2JNILib.copyShaderCache(modName, true);
                } else {
                    GL2JNILib.copyShaderCache(modName, false);
                }
            }
            GL2JNILib.stateChanged(true);
        }
    }
