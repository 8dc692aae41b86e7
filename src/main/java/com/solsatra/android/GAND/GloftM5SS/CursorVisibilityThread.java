package com.solsatra.android.GAND.GloftM5SS;

final class CursorVisibilityThread extends Thread {

        final InGameBrowser browser;
        CursorVisibilityThread(InGameBrowser inGameBrowser) {
            super();
            browser = inGameBrowser;
        }

        @Override
        public final void run() {
            // The poll repeats every 10 seconds while the browser runs. View changes are posted to
            // the UI thread.
            while (InGameBrowser.isRunning) {
                browser.pollResult = InGameBrowser.access$600(browser, 16777232);
                browser.runOnUiThread(new CursorVisibilityUpdater(this));
                try {
                    Thread.sleep(10000L);
                } catch (Exception e2) {
                }
            }
        }
}
