package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.os.Build;

final class VideoUiRestoreRunnable
        implements Runnable {

    final VideoUiVisibilityListener listener;

    VideoUiRestoreRunnable(VideoUiVisibilityListener paramVideoUiVisibilityListener) {
        listener = paramVideoUiVisibilityListener;
    }

    public final void run() {
        // Immersive flags need API 19, so older systems clear all flags and then set only low
        // profile (1). DialogVideo.instance must not be null.
        if (Build.VERSION.SDK_INT < 19) {
            DialogVideo.instance.getWindow().getDecorView().setSystemUiVisibility(0);
            DialogVideo.instance.getWindow().getDecorView().setSystemUiVisibility(1);
        } else {
            // immersive sticky fullscreen with hidden navigation
            DialogVideo.instance.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
