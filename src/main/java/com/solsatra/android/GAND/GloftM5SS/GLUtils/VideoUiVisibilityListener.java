/*
 * When all of the video dialog's system UI flags clear to 0, schedules VideoUiRestoreRunnable 3000
 * ms later on the calling thread's Looper.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.os.Handler;
import android.view.View;

final class VideoUiVisibilityListener
        implements View.OnSystemUiVisibilityChangeListener {

    public final void onSystemUiVisibilityChange(int paramInt) {

        if (paramInt == 0) {
            new Handler().postDelayed(new VideoUiRestoreRunnable(this), 3000L);
        }

    }
}
