/*
 * While InGameBrowser.isRunning holds, every ten seconds it stores whatever joystick device
 * findInputDevice returns and posts a CursorVisibilityUpdater to the UI thread to show or hide the
 * indicator.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.view.InputDevice;

final class CursorVisibilityThread extends Thread {

        final InGameBrowser browser;
        CursorVisibilityThread(InGameBrowser inGameBrowser) {
            super();
            browser = inGameBrowser;
        }

        @Override
        public final void run() {
            while (InGameBrowser.isRunning) {
                browser.joystickDevice = browser.findInputDevice(InputDevice.SOURCE_JOYSTICK);
                browser.runOnUiThread(new CursorVisibilityUpdater(this));
                try {
                    Thread.sleep(10000L);
                } catch (Exception e2) {
                }
            }
        }
}
