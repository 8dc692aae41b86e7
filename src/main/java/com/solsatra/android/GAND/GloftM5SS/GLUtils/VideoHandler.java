/*
 * Drives a repeating poll for a DialogVideo: each handled message schedules the next one 100 ms
 * later on the same handler.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.os.Handler;
import android.os.Message;

final class VideoHandler extends Handler {

    final DialogVideo video;

    VideoHandler(DialogVideo paramDialogVideo) {
        video = paramDialogVideo;
    }

    /**
     * Message contents are never read. Polling stops once updating is false or the playback state
     * is anything but 1. After that, only a new message sent to updateHandler starts it again.
     */
    public final void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);

        // keep polling every 100 ms while updates are active
        if ((video.updating) && (DialogVideo.getPlaybackState(video) == 1))
            video.updateHandler.sendEmptyMessageDelayed(0, 100L);
    }
}
