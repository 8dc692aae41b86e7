/*
 * Captures a video file, its folder and whether skipping is allowed, and passes them in that order
 * to DialogVideo.playVideo with the SUtils context when run.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

final class PlayVideoRunnable
        implements Runnable {

    final String videoFile;
    final boolean allowSkip;
    final String videoDir;

    PlayVideoRunnable(String paramString1, String paramString2, boolean paramBoolean) {
        videoFile = paramString1;
        videoDir = paramString2;
        allowSkip = paramBoolean;
    }

    public final void run() {
        DialogVideo.playVideo(SUtils.getContext(), videoFile, videoDir, allowSkip);
    }
}
