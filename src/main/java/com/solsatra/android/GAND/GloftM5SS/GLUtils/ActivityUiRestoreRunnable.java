/*
 * Reapplies the same window flags as ActivityUiApplyRunnable to the listener's activity, then
 * calls LowProfileListener.launchPostponedEvent for it. ActivityUiVisibilityListener posts it 3000
 * ms after every flag clears.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.view.View;

final class ActivityUiRestoreRunnable
        implements Runnable {

    final ActivityUiVisibilityListener listener;

    ActivityUiRestoreRunnable(ActivityUiVisibilityListener paramActivityUiVisibilityListener) {
        listener = paramActivityUiVisibilityListener;
    }

    public final void run() {
        if (!LowProfileListener.immersiveSupported) {
            listener.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            listener.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        } else {
            listener.activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
        // Called only after the flags are set, so the postponed event starts with the reduced UI
        // already back in place.
        LowProfileListener.launchPostponedEvent(listener.activity);
    }
}
