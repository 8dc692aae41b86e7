/*
 * Runs on the UI thread to show joystickIndicator when a joystick device was last found, and
 * otherwise sets it to GONE so it takes no layout space.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.view.View;

final class CursorVisibilityUpdater implements Runnable {

    final CursorVisibilityThread thread;

    CursorVisibilityUpdater(CursorVisibilityThread thread) {
        this.thread = thread;
    }
    
    @Override
    public final void run() {
        if (thread.browser.joystickDevice != null) {
            if (thread.browser.joystickIndicator != null) {
                // Errors from setVisibility are swallowed, leaving the indicator as it was.
                try {
                    thread.browser.joystickIndicator.setVisibility(View.VISIBLE);
                } catch (Exception ex2) {
                }
            }
        } else if (thread.browser.joystickIndicator != null) {
            try {
                thread.browser.joystickIndicator.setVisibility(View.GONE);
            } catch (Exception ex4) {
            }
        }
    }

}
