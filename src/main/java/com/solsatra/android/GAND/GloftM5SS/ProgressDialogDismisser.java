/*
 * Dismisses the browser's progress dialog if one exists, clears the field and requests garbage
 * collection; any exception is swallowed.
 */
package com.solsatra.android.GAND.GloftM5SS;

final class ProgressDialogDismisser implements Runnable {
    final InGameBrowser browser;

    ProgressDialogDismisser(InGameBrowser inGameBrowser) {
        browser = inGameBrowser;
    }
    
    @Override
    public final void run() {
        try {
            if (browser.progressDialog != null) {
                browser.progressDialog.dismiss();
            }
            browser.progressDialog = null;
            System.gc();
        } catch (Exception ex) {
            
        }
    }

}
