/*
 * Replaces the browser's progress dialog with a new cancelable one that shows the given message
 * and has no title.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.app.ProgressDialog;

final class ProgressDialogTask implements Runnable {
    final InGameBrowser browser;

    final String message;

    ProgressDialogTask(InGameBrowser browser, String message) {
        this.browser = browser;
        this.message = message;
    }
    
    @Override
    public final void run() {
        try {
            // Called inline rather than posted, so the old dialog is dismissed before the field is
            // overwritten.
            new ProgressDialogDismisser(browser).run();
            browser.progressDialog = ProgressDialog.show(browser, null, message);
            browser.progressDialog.setCancelable(true);
        } catch (Exception ex2) {
        }
    }
}
