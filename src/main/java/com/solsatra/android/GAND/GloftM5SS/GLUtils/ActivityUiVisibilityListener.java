/*
 * Watches an activity's system UI visibility. Whenever every flag clears to 0, it schedules
 * ActivityUiRestoreRunnable to reapply the reduced state 3000 ms later.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

final class ActivityUiVisibilityListener
        implements View.OnSystemUiVisibilityChangeListener {

    final Activity activity;

    ActivityUiVisibilityListener(Activity paramActivity) {
        activity = paramActivity;
    }

    public final void onSystemUiVisibilityChange(int paramInt) {

        if (paramInt == 0) {
            // Each 0 callback posts its own runnable, so several restores can be pending at once;
            // the Handler is bound to the calling thread's Looper.
            new Handler().postDelayed(new ActivityUiRestoreRunnable(this), 3000L);
        }


    }
}
