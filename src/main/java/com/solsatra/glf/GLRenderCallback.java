package com.solsatra.glf;

import javax.microedition.khronos.opengles.GL10;

/**
 * What GLSurfaceView calls on its GL thread.
 */
public interface GLRenderCallback {
    void onSurfaceCreated(GL10 gl);

    void onSurfaceChanged(int width, int height);

    void onDrawFrame();
}
