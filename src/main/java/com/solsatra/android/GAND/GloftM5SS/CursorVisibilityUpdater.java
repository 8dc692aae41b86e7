package com.solsatra.android.GAND.GloftM5SS;

import android.view.View;

final class CursorVisibilityUpdater implements Runnable {

    final CursorVisibilityThread thread;

    CursorVisibilityUpdater(CursorVisibilityThread thread) {
        this.thread = thread;
    }
    
    @Override
    public final void run() {
        // The indicator is shown only while the last poll returned a value. Failures to change
        // visibility are ignored.
        if (thread.browser.pollResult != null) {
            if (thread.browser.pollIndicator != null) {
                try {
                    thread.browser.pollIndicator.setVisibility(android.widget.ImageView.VISIBLE);
                } catch (Exception ex2) {
                }
            }
        } else if (thread.browser.pollIndicator != null) {
            try {
                thread.browser.pollIndicator.setVisibility(View.GONE);
            } catch (Exception ex4) {
            }
        }
    }

}
