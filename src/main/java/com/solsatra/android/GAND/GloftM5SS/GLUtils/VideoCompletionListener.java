/*
 * Forwards the media player's end-of-playback callback to its DialogVideo's onPlaybackComplete,
 * whichever player reported it.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.media.MediaPlayer;

final class VideoCompletionListener
        implements MediaPlayer.OnCompletionListener {

    final DialogVideo video;

    VideoCompletionListener(DialogVideo paramDialogVideo) {
        video = paramDialogVideo;
    }

    public final void onCompletion(MediaPlayer paramMediaPlayer) {
        video.onPlaybackComplete();
    }
}
