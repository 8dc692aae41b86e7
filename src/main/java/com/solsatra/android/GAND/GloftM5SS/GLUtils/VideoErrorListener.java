/*
 * Sends every media player error to DialogVideo.handlePlaybackError, whatever the error codes are.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.media.MediaPlayer;

final class VideoErrorListener
        implements MediaPlayer.OnErrorListener {

    final DialogVideo video;

    VideoErrorListener(DialogVideo paramDialogVideo) {
        video = paramDialogVideo;
    }

    public final boolean onError(MediaPlayer paramMediaPlayer, int paramInt1, int paramInt2) {
        DialogVideo.handlePlaybackError(video);
        // Returning true marks the error as handled, so the player does not go on to call its
        // completion listener.
        return true;
    }
}
