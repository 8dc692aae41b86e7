/*
 * Puts an activity's window into a reduced system UI state when run. It uses the low-profile flag
 * when LowProfileListener.immersiveSupported is false, and the raw value 5894 otherwise.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.app.Activity;
import android.view.View;

final class ActivityUiApplyRunnable
        implements Runnable {

    final Activity activity;

    ActivityUiApplyRunnable(Activity paramActivity) {
        activity = paramActivity;
    }

    public final void run() {
        if (!LowProfileListener.immersiveSupported) {
            // Each setSystemUiVisibility call replaces the whole flag set, so clearing first and
            // then setting low profile leaves only the low-profile flag.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
