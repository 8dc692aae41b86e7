/*
 * While InGameBrowser.isRunning holds, checks the stick values every 30 ms and posts a
 * CursorMoveTask to the UI thread when any axis passes the dead zone.
 */
package com.solsatra.android.GAND.GloftM5SS;

final class JoystickThread extends Thread {
    final InGameBrowser browser;

    JoystickThread(InGameBrowser inGameBrowser) {
        super();
        browser = inGameBrowser;
    }

    @Override
    public final void run() {
        while (InGameBrowser.isRunning) {
            //Moves the cursor
            if (Math.abs(browser.leftStickX) >= 0.3d || Math.abs(browser.leftStickY) >= 0.3d || Math.abs(browser.rightStickX) >= 0.3d || Math.abs(browser.rightStickY) >= 0.3d) {
                browser.runOnUiThread(new CursorMoveTask(this));
            }
            try {
                Thread.sleep(30L);
            } catch (Exception e) {
            }
        }
    }
}
