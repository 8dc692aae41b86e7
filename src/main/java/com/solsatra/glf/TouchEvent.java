package com.solsatra.glf;

/**
 * One touch, queued to the GL thread and handed to the engine there.
 */
class TouchEvent implements Runnable {
    private int action;
    private int x;
    private int y;
    private int fingerId;

    final void set(int action, int x, int y, int fingerId) {
        this.action = action;
        this.x = x;
        this.y = y;
        this.fingerId = fingerId;
    }

    @Override
    public final void run() {
        GL2JNILib.touchEvent(this.action, this.x, this.y, this.fingerId);
    }
}
