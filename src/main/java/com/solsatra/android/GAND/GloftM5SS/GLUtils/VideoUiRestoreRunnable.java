/*
 * Reapplies reduced system UI to the window of the static DialogVideo.instance, which must be
 * non-null when this runs. Below KitKat the flags are cleared and then set to low profile; from
 * KitKat on the raw value 5894 is set.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.os.Build;
import android.view.View;

final class VideoUiRestoreRunnable
        implements Runnable {

    final VideoUiVisibilityListener listener;

    VideoUiRestoreRunnable(VideoUiVisibilityListener paramVideoUiVisibilityListener) {
        listener = paramVideoUiVisibilityListener;
    }

    public final void run() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The second call replaces the first, leaving only the low-profile flag.
            DialogVideo.instance.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            DialogVideo.instance.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        } else {
            // immersive sticky fullscreen with hidden navigation
            DialogVideo.instance.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
