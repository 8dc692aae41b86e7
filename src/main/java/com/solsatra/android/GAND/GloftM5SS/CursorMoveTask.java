/*
 * Moves the browser's on-screen cursor by the summed stick deflections and keeps its centre within
 * the screen; JoystickThread posts it to the UI thread.
 */
package com.solsatra.android.GAND.GloftM5SS;

final class CursorMoveTask implements Runnable {
    final JoystickThread thread;

    CursorMoveTask(JoystickThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        if (thread.browser.cursorView != null) {
            // Each step adds 10 pixels per unit of combined stick input, so left and right sticks
            // at 0.5 each on X shift the cursor 10 pixels.
            float x = thread.browser.cursorView.getX() + (thread.browser.leftStickX + thread.browser.rightStickX) * 10.0f;
            float y = thread.browser.cursorView.getY() + (thread.browser.leftStickY + thread.browser.rightStickY) * 10.0f;
            thread.browser.cursorView.setX(x);
            thread.browser.cursorView.setY(y);
            // The clamps test the unclamped x and y, so the cursor's centre can reach a screen
            // edge but not pass it.
            if (x > thread.browser.screenWidth - thread.browser.cursorView.getWidth() / 2) {
                thread.browser.cursorView.setX(thread.browser.screenWidth - thread.browser.cursorView.getWidth() / 2);
            }
            if (x < 0 - thread.browser.cursorView.getWidth() / 2) {
                thread.browser.cursorView.setX(0 - thread.browser.cursorView.getWidth() / 2);
            }
            if (y > thread.browser.screenHeight - thread.browser.cursorView.getHeight() / 2) {
                thread.browser.cursorView.setY(thread.browser.screenHeight - thread.browser.cursorView.getHeight() / 2);
            }
            if (y < 0 - thread.browser.cursorView.getHeight() / 2) {
                thread.browser.cursorView.setY(0 - thread.browser.cursorView.getHeight() / 2);
            }
        }
    }
}
